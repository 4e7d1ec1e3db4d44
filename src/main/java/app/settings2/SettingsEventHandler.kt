/*
 * Acts on the section recorded as the current setting, then resets it to NoneSection.NONE. Each
 * recorded click is therefore handled once.
 */
package app.settings2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.openPlayStore
import com.rendania.partners.ui.main.more.settings.SettingsViewModel

class SettingsEventHandler(
    private val state: SettingUiState,
    private val onAlarmClick: () -> Unit,
    private val onPasswordClick: () -> Unit,
    private val onInfoClick: () -> Unit,
    private val onNoticeClick: () -> Unit,
    private val onVersionClick: () -> Unit,
    private val onLogoutClick: () -> Unit,
    private val context: Context,
    private val viewModel: SettingsViewModel,
    private val logoutDialogState: MutableState<Boolean>
) {
    fun handle() {
        // Each section maps to one action. CHANGE_PASSWORD calls onAlarmClick, NOTIFICATION calls
        // onPasswordClick, MESSAGE calls onInfoClick, TERMS_OF_SERVICE calls onNoticeClick,
        // PRIVACY_POLICY calls onVersionClick and THEME calls onLogoutClick.
        when (state.currentSetting) {
            NoneSection.NONE -> Unit
            // Logout only opens the confirmation dialog here, and LogoutJob is not run.
            LogoutSection.LOGOUT -> logoutDialogState.value = true
            ChangePasswordSection.CHANGE_PASSWORD -> onAlarmClick()
            NotificationSection.NOTIFICATION -> onPasswordClick()
            MessageSection.MESSAGE -> onInfoClick()
            TermsSection.TERMS_OF_SERVICE -> onNoticeClick()
            PrivacyPolicySection.PRIVACY_POLICY -> onVersionClick()
            ThemeSection.THEME -> onLogoutClick()
            // Opens this app's own store page, using the running package name.
            VersionSection.VERSION_INFO ->
                context.openPlayStore(context.packageName)
        }
        // Runs after every case, including NONE.
        viewModel.settingsFlow.value =
            viewModel.settingsFlow.value.copy(currentSetting = NoneSection.NONE)
    }
}
