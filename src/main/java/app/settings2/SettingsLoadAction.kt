/*
 * Runs one of two settings actions in viewModelScope, chosen by the tag: tag 0 refreshes settings,
 * any other tag calls versionState and maps its Boolean result onto passwordFlow.
 */
package app.settings2

import androidx.lifecycle.viewModelScope
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import kotlinx.coroutines.launch

internal class SettingsLoadAction(
	val viewModel: SettingsViewModel,
	val tag: Int,
) : () -> Unit {
	override fun invoke() {
		when (tag) {
			0 -> viewModel.viewModelScope.launch {
				viewModel.refreshSettings()
			}

			else -> viewModel.viewModelScope.launch {
				viewModel.passwordFlow.value = viewModel.passwordFlow.value.copy(isLoading = true)
				viewModel.versionState.safeCall(param = Unit).also { result ->
					if (result.isSuccess) {
						// True sets isWithdrawSuccess, while false or a null value sets
						// isWithdrawFailure; both branches clear isLoading.
						if (result.getOrNull() == true) {
							viewModel.passwordFlow.value = viewModel.passwordFlow.value.copy(
								isLoading = false,
								isWithdrawSuccess = true,
							)
						} else {
							viewModel.passwordFlow.value = viewModel.passwordFlow.value.copy(
								isLoading = false,
								isWithdrawFailure = true,
							)
						}
					}
					// On failure the whole state is replaced with all three flags false, which
					// also clears loading.
					result.exceptionOrNull()?.let {
						viewModel.passwordFlow.value = WithdrawMemberUiState(false, false, false)
					}
				}
			}
		}
	}
}
