/*
 * Logs the user out on the server and, if that succeeds, clears local session data through
 * AppUtils.logout and restarts at the login screen. settingsFlow.isLoading is set before the call
 * and cleared on both the success and failure paths before any callback runs.
 */
package app.settings2

import android.content.Context
import android.content.Intent
import app.base.AppUtils
import app.chat.media.LogoutParams
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.ui.login.LoginActivity
import com.rendania.partners.ui.main.more.settings.SettingsViewModel

class LogoutJob(
    private val viewModel: SettingsViewModel,
    private val context: Context,
    private val onLoginRequired: () -> Unit,
    private val onFailure: () -> Unit
) {
    suspend fun run() {
        // Shows loading before the device id and token are read and the request is sent.
        viewModel.settingsFlow.value = viewModel.settingsFlow.value.copy(isLoading = true)
        val uuid = AppUtils.getDeviceId2(context)
        val token = PartnersDBApiHelper.getProperties("token", "")
        // Both values must be non-null. The !! operator throws otherwise, before either handler
        // below can clear isLoading.
        viewModel.urlState.safeCall(LogoutParams(token!!, uuid!!)).onSuccess {
            viewModel.settingsFlow.value = viewModel.settingsFlow.value.copy(isLoading = false)
            // Only a result equal to true counts as logged out. false or any other value calls
            // onFailure.
            if (it == true) {
                AppUtils.logout(context)
                val loginIntent = Intent(context, LoginActivity::class.java).apply {
                    // Together these flags start the login screen in a fresh task and clear the
                    // existing one, so Back cannot return to the settings.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(loginIntent)
                onLoginRequired()
            } else {
                onFailure()
            }
        }.onFailure {
            viewModel.settingsFlow.value = viewModel.settingsFlow.value.copy(isLoading = false)
            onFailure()
        }
    }
}
