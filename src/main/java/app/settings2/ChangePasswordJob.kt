/*
 * Sends a password change for one user through the view model's passwordPolicy call and writes the
 * outcome into pinFlow as a ChangePasswordUiState.
 */
package app.settings2

import com.rendania.partners.data.Password
import com.rendania.partners.ui.main.more.settings.SettingsViewModel

class ChangePasswordJob(
    private val viewModel: SettingsViewModel,
    private val userId: String,
    private val password: String
) {
    suspend fun run() {
        // The success value is cast to PasswordChangeResult. Any other type throws
        // ClassCastException out of run.
        viewModel.passwordPolicy.safeCall(Password(userId, password)).onSuccess { pwd ->
            viewModel.pinFlow.value =
                ChangePasswordUiState(
                    error = (pwd as PasswordChangeResult).message,
                    isLoading = false,
                    success = pwd.isSuccessful
                )
        }.onFailure { err ->
            val s = viewModel.pinFlow.value
            // On failure only the error text changes, and a null message becomes an empty string.
            // The previous isLoading and success values are kept from the current state.
            viewModel.pinFlow.value =
                ChangePasswordUiState(
                    error = err.message ?: "",
                    isLoading = s.isLoading,
                    success = s.success
                )
        }
    }
}
