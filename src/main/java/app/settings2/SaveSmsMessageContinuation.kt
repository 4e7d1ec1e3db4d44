/*
 * Passes the string to b_2.o and appLockState.safeCall, then records it as themeMode in
 * settingsFlow.
 */
package app.settings2

import com.bumptech.glide.b_2
import com.rendania.partners.ui.main.more.settings.SettingsViewModel

internal suspend fun SettingsViewModel.saveSmsMessage(theme: String) {
	b_2.o(theme)
	appLockState.safeCall(param = theme)
	settingsFlow.value = settingsFlow.value.copy(themeMode = theme)
}
