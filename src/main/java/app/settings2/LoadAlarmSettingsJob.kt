/*
 * Prepares the alarm-setting picker. It reloads settings and starts a refresh, then reads which
 * picker was requested from the saved state. It builds that picker's options and its current
 * selection and publishes both to estimateAlarmFlow. Two refresh jobs are launched in
 * viewModelScope and are not awaited, so run can return before they finish.
 */
package app.settings2

import androidx.lifecycle.viewModelScope
import com.rendania.partners.data.EstimateAlarmSetting
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import app.di.AlarmNotifier
import kotlinx.coroutines.launch

class LoadAlarmSettingsJob(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        viewModel.loadSettings()
        // Runs concurrently with the rest of this method, and the picker state below does not wait
        // for it.
        viewModel.viewModelScope.launch { RefreshSettingsJob(viewModel).run() }
        // A missing key falls back to the empty string. That matches neither branch below, so it
        // gives an empty option list.
        val alarmSettingType: String =
            viewModel.savedStateHandle.get<String>("alarm_setting_type") ?: ""
        val alarmSettingItems: List<EstimateAlarmSetting> =
            if (alarmSettingType == "alarm_period_setting") {
                // Each option holds the type, a display label and the code stored for it. For
                // example, the second entry stores "min_1".
                listOf(
                    EstimateAlarmSetting("alarm_period_setting", "\ud55c\ubc88\ub9cc \uc54c\ub9bc", "oneshot"),
                    EstimateAlarmSetting("alarm_period_setting", "1\ubd84", "min_1"),
                    EstimateAlarmSetting("alarm_period_setting", "3\ubd84", "min_3"),
                    EstimateAlarmSetting("alarm_period_setting", "10\ubd84", "min_10"),
                    EstimateAlarmSetting("alarm_period_setting", "30\ubd84", "min_30")
                )
            } else if (alarmSettingType == "alarm_way_setting") {
                listOf(
                    EstimateAlarmSetting("alarm_way_setting", "\ud734\ub300\ud3f0 \uc124\uc815\uc73c\ub85c", "device"),
                    EstimateAlarmSetting("alarm_way_setting", "\uc18c\ub9ac", "sound"),
                    EstimateAlarmSetting("alarm_way_setting", "\uc9c4\ub3d9", "vibration"),
                    EstimateAlarmSetting("alarm_way_setting", "\uc18c\ub9ac+\uc9c4\ub3d9", "sound_vibration")
                )
            } else {
                emptyList()
            }
        // Every type other than the period setting, including a missing one, takes the alarm-way
        // branch. The selection's code is the stored value from AlarmNotifier, and its label comes
        // from describeCode.
        val selectedAlarmSettingItem: EstimateAlarmSetting =
            if (alarmSettingType == "alarm_period_setting") {
                EstimateAlarmSetting(
                    "alarm_period_setting",
                    AlarmNotifier.describeCode(AlarmNotifier.getAlarmInterval()),
                    AlarmNotifier.getAlarmInterval()
                )
            } else {
                EstimateAlarmSetting(
                    "alarm_way_setting",
                    AlarmNotifier.describeCode(AlarmNotifier.getAlarmWay()),
                    AlarmNotifier.getAlarmWay()
                )
            }
        // copy keeps every other field of the current state unchanged.
        viewModel.estimateAlarmFlow.value = viewModel.estimateAlarmFlow.value.copy(
            alarmSettingItems = alarmSettingItems,
            selectedAlarmSettingItem = selectedAlarmSettingItem
        )
        // Launched only after the picker state is written, and not awaited.
        viewModel.viewModelScope.launch { RefreshStateJob(viewModel).run() }
    }
}
