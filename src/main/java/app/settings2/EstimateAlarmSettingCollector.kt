package app.settings2

import com.rendania.partners.data.EstimateAlarmSetting
import com.rendania.partners.data.authentication.AlarmSetting
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the server's answer to a new estimate alarm interval or way (the alarm setting branch of
 * app.viewer.ActionFlowCollector): the returned setup is stored on the device and the picked item
 * becomes the selection; a failure marks the screen as failed and keeps the old selection.
 */
internal class EstimateAlarmSettingCollector(
    val viewModel: SettingsViewModel,
    val selectedItem: EstimateAlarmSetting,
) : FlowCollector<Result<AlarmSetting>> {

    override suspend fun emit(value: Result<AlarmSetting>) {
        val flow = viewModel.estimateAlarmFlow
        value.onSuccess { result ->
            result.alarmSetup?.let { alarmSetup ->
                PartnersDBApiHelper.setProperties("alarm_setting_type", alarmSetup.intervalType)
                PartnersDBApiHelper.setProperties("alarm_setting_interval", alarmSetup.period)
                PartnersDBApiHelper.setProperties("alarm_setting_way", alarmSetup.way)
            }
            flow.value = flow.value.copy(isLoading = false, isSuccess = true, selectedAlarmSettingItem = selectedItem)
        }
        value.onFailure {
            flow.value = flow.value.copy(isLoading = false, isError = true)
        }
    }
}
