/*
 * Gson model of one uploaded file. The JSON key fileNameOrg fills fileName, and resolution may be
 * null.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

data class UploadedFile(
    val fileType: String,
    @SerializedName("fileNameOrg") val fileName: String,
    val fileSize: Int,
    val downloadUrl: String,
    val resolution: Resolution?,
    val originPath: String
)
