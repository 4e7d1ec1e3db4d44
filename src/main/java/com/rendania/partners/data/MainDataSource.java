/*
 * Declares fetching an assignment and the accept and reject actions on an estimate. Each delivers
 * a Retrofit Response through the continuation.
 */
package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import kotlin.Unit;

public interface MainDataSource {
    Object assign(Continuation<? super Response<Assignment>> callback);
    Object accept(int estimateId,Continuation<? super Response<Unit>> callback);
    Object reject(int estimateId,Rejection rejectionReason,Continuation<? super Response<Unit>> callback);

}
