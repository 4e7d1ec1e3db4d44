package com.rendania.partners.data;

import Dc.d_2;

import Fd.S_2;

import com.rendania.partners.model.AssignedInfo;

import yc.l_2;

public interface MainTabDataSource {
    Object getAssignedInfo(d_2<? super S_2<AssignedInfo>> callback);

    /**
     * 배정
     */
    Object acceptEstimate(int estimateId, d_2<? super S_2<l_2>> callback);

    /**
     * 거절
     */
    Object rejectEstimate(int estimateId, Rejection rejection, d_2<? super S_2<l_2>> callback);

    /**
     * This takes estimateId as a String, while acceptEstimate and rejectEstimate take an int, so
     * callers must convert.
     */
    Object agreeInteriorCase(String estimateId, d_2<? super S_2<l_2>> callback);
}
