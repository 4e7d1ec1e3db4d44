/*
 * Implements the chat data source over the Partners API. Channel lookups, paged channel lists,
 * Sendbird token fetches and alarm talk sends pass straight through, each returning the Retrofit
 * Response as is. Only upload does its own work, building multipart request parts before the call.
 */
package com.rendania.partners.data

import retrofit2.Response

import api.PartnersApi

import okhttp3.MultipartBody.Part.Companion.createFormData
import com.google.gson.Gson
import com.rendania.partners.data.dto.ChannelsDto
import com.rendania.partners.data.dto.TalkInfoRequest
import com.rendania.partners.data.dto.UploadDto
import com.rendania.partners.model.Channel
import com.rendania.partners.model.SendbirdTokenDto
import com.rendania.partners.model.UploadMetaData

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RemoteChatDataSource(private val partnersApi: PartnersApi) : ChatDataSource {

    override suspend fun getChannel(channelUrl: String): Response<Channel> {
        return partnersApi.getChannel(channelUrl)
    }

    override suspend fun getChannels(userId: String, page: Int, limit: Int): Response<ChannelsDto> {
        return partnersApi.getChannels(userId, page, limit)
    }

    override suspend fun getSendbirdToken(userId: String): Response<SendbirdTokenDto> {
        return partnersApi.getSendbirdToken(userId)
    }

    override suspend fun sendAlarmTalk(data: TalkInfoRequest): Response<Unit> {
        return partnersApi.sendAlarmTalk(data)
    }

    /**
     * An empty file list still sends the metadata part alone.
     */
    override suspend fun upload(data: UploadMetaData, file: List<File>): Response<UploadDto> {
        // metadata is sent as a JSON body, each file as an image part
        val data1 = Gson().toJson(data).toRequestBody("application/json".toMediaTypeOrNull())
        // All parts share the name files, so the server gets one repeated field, and each part
        // keeps its own file name.
        val files: List<MultipartBody.Part> = file.map {
            val type = "image/*"
            // The file is read when the body is written, so it must still exist then.
            val requestFile = it.asRequestBody(type.toMediaTypeOrNull())
            createFormData("files", it.name, requestFile)
        }
        return partnersApi.upload(data1,files)
    }
}
