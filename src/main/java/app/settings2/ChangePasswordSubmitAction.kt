/*
 * Keyboard-action version of ChangePasswordAction. Pressing the IME action on the password fields
 * runs the same focus clearing, three validations and guarded ChangePasswordTask launch.
 * Validators report through SetLoadingFailureAction with ids 0, 1 and 2, and each writes !success
 * into the flag state that is checked before submitting.
 */
package app.settings2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import kotlinx.coroutines.launch

class ChangePasswordSubmitAction(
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
) : (KeyboardActionScope) -> Unit {
    /**
     * Example: the current password is accepted but the new one is rejected. isNewPasswordLoading
     * is set to true, so no ChangePasswordTask is launched, and newPasswordErrorState holds the
     * validator's message.
     */
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
        viewModel.validateCurrentPassword(
            currentPasswordState.value,
            SetLoadingFailureAction(
                isCurrentPasswordLoading,
                passwordErrorState,
                0
            )
        )
        viewModel.validateNewPassword(
            newPasswordState.value,
            SetLoadingFailureAction(
                isNewPasswordLoading,
                newPasswordErrorState,
                1
            )
        )
        viewModel.validateCheckNewPassword(
            newPasswordState.value,
            confirmPasswordState.value,
            SetLoadingFailureAction(
                isPasswordConfirmLoading,
                passwordConfirmErrorState,
                2
            )
        )
        // Submit only when none of the validators flagged an error
        if (!isCurrentPasswordLoading.value && !isNewPasswordLoading.value && !isPasswordConfirmLoading.value) {
            // The task runs in viewModelScope, so it is tied to the view model's lifetime rather
            // than to the composition that triggered it.
            viewModel.viewModelScope.launch(
                block = ChangePasswordTask(viewModel, currentPasswordState.value, newPasswordState.value, null)
            )
        }
    }
}
