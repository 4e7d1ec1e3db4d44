/*
 * Marks themeFlow as loading, then sends the text wrapped in AlarmMessage under key "msg"; the tag
 * 0 collector later clears the loading flag.
 */
package app.settings2

import com.rendania.partners.data.authentication.AlarmMessage
import com.rendania.partners.ui.main.more.settings.SettingsViewModel

internal suspend fun SettingsViewModel.sendSmsMessage(msg: String) {
	themeFlow.value = themeFlow.value.copy(isLoading = true)
	alarmState.asFlow(
		params = Pair(
			first = "msg",
			second = AlarmMessage(
				msgText = msg,
			),
		),
	).collect(AlarmSettingResultCollector(this, 0))
}
