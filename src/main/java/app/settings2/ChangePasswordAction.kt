/*
 * Button handler for changing the password. It clears focus, runs the three password validators,
 * and launches the change request in the view model's scope only if their callbacks left every
 * loading flag false. Each validator reports through a SetLoadingFailureAction, which writes
 * !success into the matching flag and the message into the matching error state. The flags
 * therefore act as failure markers.
 */
package app.settings2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import kotlinx.coroutines.launch

class ChangePasswordAction(
    val focusManager: FocusManager,
    val viewModel: SettingsViewModel,
    val currentPasswordState: MutableState<String>,
    val isCurrentPasswordLoading: MutableState<Boolean>,
    val passwordErrorState: MutableState<String>,
    val newPasswordState: MutableState<String>,
    val isNewPasswordLoading: MutableState<Boolean>,
    val newPasswordErrorState: MutableState<String>,
    val confirmPasswordState: MutableState<String>,
    val isPasswordConfirmLoading: MutableState<Boolean>,
    val passwordConfirmErrorState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        // Ids 3, 4 and 5 are passed here, but SetLoadingFailureAction writes the same values for
        // every id.
        viewModel.validateCurrentPassword(
            currentPasswordState.value,
            SetLoadingFailureAction(
                isCurrentPasswordLoading,
                passwordErrorState,
                3
            )
        )
        viewModel.validateNewPassword(
            newPasswordState.value,
            SetLoadingFailureAction(
                isNewPasswordLoading,
                newPasswordErrorState,
                4
            )
        )
        // Gets both the new and the confirmation text. If it reports failure,
        // isPasswordConfirmLoading becomes true and the guard below skips the launch.
        viewModel.validateCheckNewPassword(
            newPasswordState.value,
            confirmPasswordState.value,
            SetLoadingFailureAction(
                isPasswordConfirmLoading,
                passwordConfirmErrorState,
                5
            )
        )
        // Submit only when none of the validators flagged an error
        if (!isCurrentPasswordLoading.value && !isNewPasswordLoading.value && !isPasswordConfirmLoading.value) {
            // The current and new password values are read again here, after all three validations
            // have run.
            viewModel.viewModelScope.launch(
                block = ChangePasswordTask(viewModel, currentPasswordState.value, newPasswordState.value, null)
            )
        }
    }
}
