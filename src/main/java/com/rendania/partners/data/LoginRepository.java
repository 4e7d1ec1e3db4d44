/*
 * Uses the same login signature as LoginDataSource, delivering the LoginDto wrapped in a Retrofit
 * Response through the continuation.
 */
package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import com.rendania.partners.data.dto.LoginDto;

public interface LoginRepository {
    Object login(String userId, String password,String nationCd, String deviceToken, String deviceKey, String deviceId, LoginInfo loginInfo, Continuation<? super Response<LoginDto>> callback);

}
