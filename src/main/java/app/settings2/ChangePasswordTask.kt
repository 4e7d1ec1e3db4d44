package app.settings2

import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine the password form launches: shows loading, then sends the current and the new
 * password to the server (ChangePasswordJob), which fills pinFlow with its answer.
 */
class ChangePasswordTask(
    val viewModel: SettingsViewModel,
    val currentPassword: String,
    val newPassword: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pinFlow.value = viewModel.pinFlow.value.copy(isLoading = true, error = "")
        ChangePasswordJob(viewModel, currentPassword, newPassword).run()
    }
}
