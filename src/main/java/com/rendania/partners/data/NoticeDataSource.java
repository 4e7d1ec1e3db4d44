package com.rendania.partners.data;

import Dc.d_2;

public interface NoticeDataSource {
    /**
     * The callback receives a NoticeDto directly, with no S_2 wrapper.
     */
    Object getRecentNotice(d_2<? super NoticeDto> callback);
}
