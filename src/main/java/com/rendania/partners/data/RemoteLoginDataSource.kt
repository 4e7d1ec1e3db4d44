/*
 * Sends a login request to PartnersApi with the phone, code, device details and LoginInfo, and
 * returns the Retrofit response.
 */
package com.rendania.partners.data

import api.PartnersApi
import com.rendania.partners.data.dto.LoginDto
import retrofit2.Response

class RemoteLoginDataSource(private val partnersApi: PartnersApi) : LoginDataSource {
    /**
     * Passes all seven arguments through in their declared order.
     */
    override suspend fun login(
        phone: String,
        code: String,
        gcm: String,
        osVersion: String,
        uuid: String,
        version: String,
        loginInfo: LoginInfo
    ): Response<LoginDto> =
        partnersApi.login(phone, code, gcm, osVersion, uuid, version, loginInfo)
}
