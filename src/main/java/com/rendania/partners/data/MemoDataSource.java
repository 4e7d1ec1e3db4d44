package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface MemoDataSource {
    /**
     * The same Memo type serves as the request and, wrapped in Response, as the result.
     */
    Object setMemo(Memo request, Continuation<? super Response<Memo>> response);
}
