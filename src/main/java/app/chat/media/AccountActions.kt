/*
 * Runs one of three account operations against the settings repository, picked by the kind value
 * fixed at construction, with the untyped parameter cast to the type that operation needs. Logout
 * and withdrawal return a Boolean derived from the HTTP status, while a password change returns a
 * PasswordChangeResult built from the repository's result code and message.
 */
package app.chat.media

import com.rendania.partners.data.Password
import com.rendania.partners.data.SettingsRepository
import app.settings2.PasswordChangeResult
import kotlinx.coroutines.Dispatchers

class AccountActions(
    private val settingsRepository: SettingsRepository,
    private val kind: Int,
) : SafeUseCase<Any, Any?>(Dispatchers.IO) {
    // kind 0 changes the password, 1 logs out, anything else withdraws the member
    override suspend fun execute(parameters: Any): Any? {
        // Callers must pair kind with the matching parameter type: a Password for 0, a
        // LogoutParams for 1, and Unit for anything else; a mismatched type throws
        // ClassCastException at the cast.
        return when (kind) {
            0 -> changePassword(parameters as Password)
            1 -> logout(parameters as LogoutParams)
            else -> {
                parameters as Unit
                withdraw()
            }
        }
    }

    private suspend fun withdraw(): Boolean {
        return settingsRepository.withDrawMember().let {
            // Both checks must hold, so an OK response with status 204 still returns false.
            return it.isSuccessful && it.code() == 200
        }
    }

    private suspend fun logout(params: LogoutParams): Boolean {
        return settingsRepository.logout(
            params.token,
            params.deviceId,
        ).let {
            return it.code() == 200
        }
    }

    private suspend fun changePassword(password: Password): PasswordChangeResult {
        try {
            return settingsRepository.changePassword(password).let {
                // Code 1 marks a call that returned, with success meaning resultCode 0; code 3
                // below marks a thrown exception.
                PasswordChangeResult(
                    message = it.resultMessage,
                    code = 1,
                    isSuccessful = it.resultCode == 0,
                )
            }
        } catch (e: Exception) {
            return PasswordChangeResult(
                message = e.message ?: "",
                code = 3,
                isSuccessful = false,
            )
        }
    }
}
