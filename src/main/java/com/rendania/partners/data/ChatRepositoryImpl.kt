package com.rendania.partners.data

import Fd.S_2
import com.rendania.partners.data.dto.ChannelsDto
import com.rendania.partners.data.dto.TalkInfoRequest
import com.rendania.partners.data.dto.UploadDto
import com.rendania.partners.model.Channel
import com.rendania.partners.model.SendbirdTokenDto
import com.rendania.partners.model.UploadMetaData
import java.io.File

/**
 * Each method hands back chatDataSource's S_2 result unchanged, so errors and null payloads reach
 * callers exactly as the data source reports them.
 */
class ChatRepositoryImpl(private val chatDataSource: ChatDataSource) {

    suspend fun getChannel(channelUrl: String): S_2<Channel?> {
        return chatDataSource.getChannel(channelUrl)
    }

    suspend fun getChannels(key: String, page: Int, limit: Int): S_2<ChannelsDto?> {
        return chatDataSource.getChannels(key, page, limit)
    }

    suspend fun getSendbirdToken(userId: String): S_2<SendbirdTokenDto?> {
        return chatDataSource.getSendbirdToken(userId)
    }

    suspend fun sendAlarmTalk(talkInfoRequest: TalkInfoRequest): S_2<Unit> {
        return chatDataSource.sendAlarmTalk(talkInfoRequest)
    }

    suspend fun upload(uploadMetaData: UploadMetaData, files: List<File>): S_2<UploadDto?> {
        return chatDataSource.upload(uploadMetaData, files)
    }
}
