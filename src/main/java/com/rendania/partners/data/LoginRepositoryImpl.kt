/*
 * Passes login requests straight through to the injected data source and returns its Retrofit
 * response unchanged, so checking the status and reading the body are left to the caller.
 */
package com.rendania.partners.data

import retrofit2.Response
import com.rendania.partners.data.dto.LoginDto

class LoginRepositoryImpl(
        private val loginDataSource: LoginDataSource
) : LoginRepository {
    override suspend fun login(pid: String,
                               pno: String,
                               pphone: String,
                               fcmToken: String,
                               pjdate: String,
                               ppasskey: String,
                               pLoginInfo: LoginInfo
    ): Response<LoginDto> {
        // All seven arguments are forwarded in the order they arrive.
        return loginDataSource.login(pid, pno, pphone, fcmToken, pjdate, ppasskey, pLoginInfo)
    }
}
