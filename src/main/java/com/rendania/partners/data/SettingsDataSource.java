/*
 * Declares the settings calls as Kotlin suspend functions seen from Java: each takes a
 * Continuation that receives the result and returns either that result or the coroutine suspension
 * marker.
 */
package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import com.rendania.partners.data.dto.PasswordDto;

import kotlin.Unit;

public interface SettingsDataSource {
   Object setUp(String firebase, SetUp setUp, Continuation<? super Response<SetUp>> co);

   Object logout(String uuid, String mid, Continuation<? super Response<Unit>> co);

   Object changePassword(Password password, Continuation<? super PasswordDto> co);

   Object withDrawMember(Continuation<? super Response<Unit>> co);
}
