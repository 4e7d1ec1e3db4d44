package app.settings2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.DateUtils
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
        // Each section that is set is handled once.
        when (state.currentSetting) {
            NoneSection -> Unit
            LogoutSection -> logoutDialogState.value = true
            ChangePasswordSection -> onAlarmClick()
            NotificationSection -> onPasswordClick()
            MessageSection -> onInfoClick()
            TermsSection -> onNoticeClick()
            PrivacyPolicySection -> onVersionClick()
            ThemeSection -> onLogoutClick()
            VersionSection ->
                DateUtils.openPackage(context, context.packageName)
        }
        // Resetting to NoneSection means a recomposition with the same state won't trigger the
        // action again.
        viewModel.settingsFlow.value =
            viewModel.settingsFlow.value.copy(currentSetting = NoneSection)
    }
}
