package com.rendania.partners.data;

import Dc.d_2;

import Fd.S_2;

import com.rendania.partners.data.dto.LoginDto;

public interface LoginRepository {
    /**
     * Mirrors LoginDataSource.login, including the order of its six Strings.
     */
    Object login(String userId, String password,String nationCd, String deviceToken, String deviceKey, String deviceId, LoginInfo loginInfo, d_2<? super S_2<LoginDto>> callback);

}
