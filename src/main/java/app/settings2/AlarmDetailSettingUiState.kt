/*
 * Screen state for alarm detail settings: three request flags, the available alarm settings and
 * the selected one.
 */
package app.settings2

import com.rendania.partners.data.EstimateAlarmSetting

data class AlarmDetailSettingUiState(
	val isLoading: Boolean,
	val isError: Boolean,
	val isSuccess: Boolean,
	val alarmSettingItems: List<EstimateAlarmSetting>,
	val selectedAlarmSettingItem: EstimateAlarmSetting,
)
