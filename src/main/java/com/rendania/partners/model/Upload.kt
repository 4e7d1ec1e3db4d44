/*
 * Describes one uploaded file for Gson parsing, where the JSON key downloadUrl fills fileUrl.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

data class Upload(
    val fileType: String,
    val fileName: String,
    @SerializedName(value = "downloadUrl")
    val fileUrl: String,
    val resolution: Resolution
)
