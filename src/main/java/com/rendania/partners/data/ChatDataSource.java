/*
 * Declares the chat backend calls as Kotlin suspend functions seen from Java. Each takes a
 * Continuation last, returns Object, and delivers a Retrofit Response through that continuation.
 */
package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import com.rendania.partners.data.dto.ChannelsDto;
import com.rendania.partners.data.dto.TalkInfoRequest;
import com.rendania.partners.data.dto.UploadDto;
import com.rendania.partners.model.Channel;
import com.rendania.partners.model.SendbirdTokenDto;
import com.rendania.partners.model.UploadMetaData;

import java.io.File;
import java.util.List;

import kotlin.Unit;

public interface ChatDataSource {
    /**
     * Sends one metadata object together with a list of files. The wildcard lets callers pass a
     * list of any File subtype.
     */
    Object upload(UploadMetaData metadata, List<? extends File> files, Continuation<? super Response<UploadDto>> continuation);
    Object getSendbirdToken(String userId,Continuation<? super Response<SendbirdTokenDto>> continuation);

    Object getChannel(String channelUrl, Continuation<? super Response<Channel>> continuation);
    Object getChannels(String token,int limit,int estimateId,Continuation<? super Response<ChannelsDto>> continuation);
    Object sendAlarmTalk(TalkInfoRequest talkInfoRequest,Continuation<? super Response<Unit>> continuation);
}
