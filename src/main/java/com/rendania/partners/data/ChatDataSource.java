package com.rendania.partners.data;

import Dc.d_2;

import Fd.S_2;

import com.rendania.partners.data.dto.ChannelsDto;
import com.rendania.partners.data.dto.TalkInfoRequest;
import com.rendania.partners.data.dto.UploadDto;
import com.rendania.partners.model.Channel;
import com.rendania.partners.model.SendbirdTokenDto;
import com.rendania.partners.model.UploadMetaData;

import java.io.File;
import java.util.List;

import yc.l_2;

public interface ChatDataSource {
    /**
     * Each method returns Object and hands its result to the last parameter, so that parameter
     * must always come last.
     */
    Object upload(UploadMetaData metadata, List<? extends File> files, d_2<? super S_2<UploadDto>> continuation);
    Object getSendbirdToken(String userId,d_2<? super S_2<SendbirdTokenDto>> continuation);

    Object getChannel(String channelUrl, d_2<? super S_2<Channel>> continuation);
    /**
     * limit and estimateId are both int, so a swapped pair compiles and sends wrong values.
     */
    Object getChannels(String token,int limit,int estimateId,d_2<? super S_2<ChannelsDto>> continuation);
    Object sendAlarmTalk(TalkInfoRequest talkInfoRequest,d_2<? super S_2<l_2>> continuation);
}
