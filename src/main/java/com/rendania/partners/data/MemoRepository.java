/*
 * Offers the memo save call with the same signature as MemoDataSource.
 */
package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface MemoRepository {
    Object setMemo(Memo request, Continuation<? super Response<Memo>> response);
}
