package com.rendania.partners.data;

import Dc.d_2;

import com.rendania.partners.data.dto.EventDto;

public interface EventDataSource {
    /**
     * The callback receives an EventDto directly, not wrapped in S_2.
     */
    Object getRecentEvent(d_2<? super EventDto> callback);
}
