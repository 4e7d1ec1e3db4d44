/*
 * Fetches a message string through settingsRepository and stores it as smsMessage in themeFlow. A
 * failed call stores an empty string. The state is read before the call and copied after it.
 */
package app.settings2

import com.rendania.partners.ui.main.more.settings.SettingsViewModel

class RefreshStateJob(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        val themeFlow = viewModel.themeFlow
        val state = themeFlow.value
        val value = viewModel.settingsRepository.safeCall(Unit).getOrDefault("") as String
        themeFlow.value = state.copy(smsMessage = value)
    }
}
