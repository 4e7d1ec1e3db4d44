package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import com.rendania.partners.data.dto.PasswordDto;

import kotlin.Unit;

/**
 * Mirrors SettingsDataSource with the same four suspend-style signatures, each returning the
 * result or the coroutine suspension marker and delivering the value through its Continuation.
 */
public interface SettingsRepository {

   Object setUp(String firebase, SetUp setUp, Continuation<? super Response<SetUp>> co);

   Object logout(String uuid, String mid, Continuation<? super Response<Unit>> co);

   Object changePassword(Password password, Continuation<? super PasswordDto> co);

   Object withDrawMember(Continuation<? super Response<Unit>> co);
}
