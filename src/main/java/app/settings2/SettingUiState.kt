/*
 * Holds the settings screen state. currentSetting names the section whose click
 * SettingsEventHandler should act on next.
 */
package app.settings2

data class SettingUiState(
    val isLoading: Boolean,
    val latestVersion: String,
    val settings: List<SettingsSection>,
    val currentSetting: SettingsSection,
    val themeMode: String,
    val termsAndPrivacyUrl: String,
    val isShowLogoutDialog: Boolean
)
