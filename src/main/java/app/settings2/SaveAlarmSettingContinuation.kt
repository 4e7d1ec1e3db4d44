/*
 * Sends the alarm setting through passwordCheckState keyed "alarm"; each result goes to the tag 1
 * collector, which stores the returned alarm flags.
 */
package app.settings2

import com.rendania.partners.data.authentication.AlarmSetting
import com.rendania.partners.ui.main.more.settings.SettingsViewModel

internal suspend fun SettingsViewModel.saveAlarmSetting(alarmSetting: AlarmSetting) {
	passwordCheckState.asFlow(
		params = Pair(
			first = "alarm",
			second = alarmSetting,
		),
	).collect(AlarmSettingResultCollector(this, 1))
}
