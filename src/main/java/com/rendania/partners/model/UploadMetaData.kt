/*
 * Gson model of an upload's chat, its channel and its list of file info.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

data class UploadMetaData(
    val chatId: String,
    val channelName: String,
    val channelUrl: String,
    @SerializedName("fileInfoList") val fileInfos: List<FileInfo>
)
