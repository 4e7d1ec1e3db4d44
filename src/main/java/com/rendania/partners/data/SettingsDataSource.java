package com.rendania.partners.data;

import Dc.d_2;

import Fd.S_2;

import com.rendania.partners.data.dto.PasswordDto;

import yc.l_2;

/**
 * SettingsRepository declares the same four methods with identical signatures, so a change here
 * must be made there too.
 */
public interface SettingsDataSource {
   Object setUp(String firebase, SetUp setUp, d_2<? super S_2<SetUp>> co);

   Object logout(String uuid, String mid, d_2<? super S_2<l_2>> co);

   Object changePassword(Password password, d_2<? super PasswordDto> co);

   Object withDrawMember(d_2<? super S_2<l_2>> co);
}
