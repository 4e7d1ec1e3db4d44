/*
 * Exposes chat operations as suspend calls: fetching one channel or a page of channels, getting a
 * Sendbird token, sending an alarm talk and uploading files, all delegated to the ChatDataSource
 * given at construction.
 */
package com.rendania.partners.data

import retrofit2.Response
import com.rendania.partners.data.dto.ChannelsDto
import com.rendania.partners.data.dto.TalkInfoRequest
import com.rendania.partners.data.dto.UploadDto
import com.rendania.partners.model.Channel
import com.rendania.partners.model.SendbirdTokenDto
import com.rendania.partners.model.UploadMetaData
import java.io.File

/**
 * Each method hands back chatDataSource's Response result unchanged, so errors and null payloads reach
 * callers exactly as the data source reports them.
 */
class ChatRepositoryImpl(private val chatDataSource: ChatDataSource) {

    suspend fun getChannel(channelUrl: String): Response<Channel?> {
        return chatDataSource.getChannel(channelUrl)
    }

    /**
     * key, page and limit reach the data source as given; no paging bounds are checked here.
     */
    suspend fun getChannels(key: String, page: Int, limit: Int): Response<ChannelsDto?> {
        return chatDataSource.getChannels(key, page, limit)
    }

    suspend fun getSendbirdToken(userId: String): Response<SendbirdTokenDto?> {
        return chatDataSource.getSendbirdToken(userId)
    }

    suspend fun sendAlarmTalk(talkInfoRequest: TalkInfoRequest): Response<Unit> {
        return chatDataSource.sendAlarmTalk(talkInfoRequest)
    }

    /**
     * Files and their metadata are passed along unchecked, so an empty list reaches the data
     * source as is.
     */
    suspend fun upload(uploadMetaData: UploadMetaData, files: List<File>): Response<UploadDto?> {
        return chatDataSource.upload(uploadMetaData, files)
    }
}
