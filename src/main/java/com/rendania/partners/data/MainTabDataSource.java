/*
 * Declares the main tab's calls: fetching assigned info, accepting or rejecting an estimate, and
 * agreeing to an interior case.
 */
package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import com.rendania.partners.model.AssignedInfo;

import kotlin.Unit;

public interface MainTabDataSource {
    Object getAssignedInfo(Continuation<? super Response<AssignedInfo>> callback);

    /**
     * 배정
     */
    Object acceptEstimate(int estimateId, Continuation<? super Response<Unit>> callback);

    /**
     * 거절
     */
    Object rejectEstimate(int estimateId, Rejection rejection, Continuation<? super Response<Unit>> callback);

    /**
     * Takes the estimate id as a String, whereas acceptEstimate and rejectEstimate take it as an
     * int.
     */
    Object agreeInteriorCase(String estimateId, Continuation<? super Response<Unit>> callback);
}
