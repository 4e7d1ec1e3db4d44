/*
 * Exposes the same estimate-by-id suspend call as EstimateDataSource.
 */
package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface EstimateRepository {
    Object getEstimate(int estimateId, Continuation<? super Response<Estimate>> callback);
}
