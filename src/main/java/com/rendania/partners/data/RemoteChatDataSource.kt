package com.rendania.partners.data

import Fd.N_2
import Fd.S_2

import api.PartnersApi

import android.support.v4.media.session.a_2

import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.i1_2
import com.rendania.partners.data.dto.ChannelsDto
import com.rendania.partners.data.dto.TalkInfoRequest
import com.rendania.partners.data.dto.UploadDto
import com.rendania.partners.model.Channel
import com.rendania.partners.model.SendbirdTokenDto
import com.rendania.partners.model.UploadMetaData

import java.io.File

import jd.x_2

import x5.l_2

/**
 * Every call goes straight to partnersApi; only upload builds its request first.
 */
class RemoteChatDataSource(private val partnersApi: PartnersApi) : ChatDataSource {

    override suspend fun getChannel(channelUrl: String): S_2<Channel> {
        return partnersApi.getChannel(channelUrl)
    }

    override suspend fun getChannels(userId: String, page: Int, limit: Int): S_2<ChannelsDto> {
        return partnersApi.getChannels(userId, page, limit)
    }

    override suspend fun getSendbirdToken(userId: String): S_2<SendbirdTokenDto> {
        return partnersApi.getSendbirdToken(userId)
    }

    override suspend fun sendAlarmTalk(data: TalkInfoRequest): S_2<Unit> {
        return partnersApi.sendAlarmTalk(data)
    }

    override suspend fun upload(data: UploadMetaData, file: List<File>): S_2<UploadDto> {
        // metadata is sent as a JSON body, each file as an image part
        val data1 = i1_2.m(l_2().j(data), a_2.v("application/json"))
        val files: List<x_2> = file.map {
            val type = "image/*"
            val requestFile = N_2(a_2.v(type), it, 1)
            c_2.p(it.name, requestFile)
        }
        // An empty file list still sends the metadata, just with no file parts.
        return partnersApi.upload(data1,files)
    }
}
