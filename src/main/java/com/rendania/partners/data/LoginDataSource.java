package com.rendania.partners.data;

import Dc.d_2;

import Fd.S_2;

import com.rendania.partners.data.dto.LoginDto;

public interface LoginDataSource {
    /**
     * Six String parameters precede loginInfo, and a swapped pair compiles unnoticed.
     */
    Object login(String userId, String password,String nationCd, String deviceToken, String deviceKey, String deviceId, LoginInfo loginInfo, d_2<? super S_2<LoginDto>> callback);
}
