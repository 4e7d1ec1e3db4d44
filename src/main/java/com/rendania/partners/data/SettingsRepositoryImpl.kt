/*
 * Implements SettingsRepository by handing each call to the injected SettingsDataSource with the
 * same arguments and return types. Checking the Response status and reading the password DTO are
 * left to callers.
 */
package com.rendania.partners.data

import com.rendania.partners.data.dto.PasswordDto
import retrofit2.Response

class SettingsRepositoryImpl(private val settingsDataSource: SettingsDataSource) : SettingsRepository {
    override suspend fun setUp(partnerId: String, setup: SetUp): Response<SetUp> =
        settingsDataSource.setUp(partnerId, setup)

    override suspend fun changePassword(request: Password): PasswordDto =
        settingsDataSource.changePassword(request)

    override suspend fun logout(deviceType: String, deviceToken: String): Response<Unit> =
        settingsDataSource.logout(deviceType, deviceToken)

    override suspend fun withDrawMember(): Response<Unit> =
        settingsDataSource.withDrawMember()
}
