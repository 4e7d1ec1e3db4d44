package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

public interface NoticeDataSource {
    /**
     * The callback receives a NoticeDto directly, with no Response wrapper.
     */
    Object getRecentNotice(Continuation<? super NoticeDto> callback);
}
