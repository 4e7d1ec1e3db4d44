package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import com.rendania.partners.data.dto.EventDto;

public interface EventDataSource {
    /**
     * The callback receives an EventDto directly, not wrapped in Response.
     */
    Object getRecentEvent(Continuation<? super EventDto> callback);
}
