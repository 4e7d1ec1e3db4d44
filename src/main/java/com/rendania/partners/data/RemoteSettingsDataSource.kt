/*
 * Forwards settings actions to PartnersApi: per-partner setup, password change, logout and account
 * withdrawal. Most return the Retrofit response so callers can check the status, but the password
 * change returns its DTO directly.
 */
package com.rendania.partners.data

import api.PartnersApi
import com.rendania.partners.data.dto.PasswordDto
import retrofit2.Response

class RemoteSettingsDataSource(private val partnersApi: PartnersApi) : SettingsDataSource {
    override suspend fun setUp(partnerId: String, setup: SetUp): Response<SetUp> =
        partnersApi.setUp(partnerId, setup)

    override suspend fun changePassword(request: Password): PasswordDto =
        partnersApi.changePassword(request)

    override suspend fun logout(deviceType: String, deviceToken: String): Response<Unit> =
        partnersApi.logout(deviceType, deviceToken)

    override suspend fun withDrawMember(): Response<Unit> =
        partnersApi.withDrawMember()
}
