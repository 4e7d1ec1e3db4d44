package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface EstimateDataSource {
    /**
     * Returns Object and delivers the estimate, wrapped in Response, through callback.
     */
    Object getEstimate(int estimateId, Continuation<? super Response<Estimate>> callback);
}
