/*
 * Gson wrapper mapping a "fileList" JSON array onto a list of UploadedFile objects.
 */
package com.rendania.partners.data.dto

import com.google.gson.annotations.SerializedName
import com.rendania.partners.model.UploadedFile

data class UploadDto(
        @SerializedName("fileList")
        val uploadedFiles : List<UploadedFile>,
)
