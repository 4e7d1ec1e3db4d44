/*
 * Wraps the list of uploads, which Gson reads from the JSON key fileList.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

data class UploadDto(
    @SerializedName(value = "fileList")
    val uploads: List<Upload>
)
