/*
 * Switch handler for the notification toggles, selected by caseId. Ids 0 and 1 act locally: they
 * save the new value to shared preferences, copy it into alarmSettingFlow and log an on/off
 * analytics event. Id 2 and every other id build a full AlarmSetting from stored properties plus
 * the new value. They send it through UpdateAlarmSettingTask in the view model's scope and then
 * log an event.
 */
package app.settings2

import app.di.AlarmNotifier
import analytics.AnalyticsLogger
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.rendania.partners.data.authentication.AlarmInfo
import com.rendania.partners.data.authentication.AlarmSetting
import com.rendania.partners.data.authentication.AlarmSetup
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import kotlinx.coroutines.launch

class SettingsToggleAction(
    val viewModel: SettingsViewModel,
    val context: Context,
    val caseId: Int
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (caseId) {
            0 -> {
                // Estimate toggle. The copy keeps every other field of the current state and
                // replaces only isEnableNewEstimateNotification.
                viewModel.sharedPreferenceStorage.alarmState = checked
                viewModel.alarmSettingFlow.value =
                    viewModel.alarmSettingFlow.value.copy(isEnableNewEstimateNotification = checked)
                val logName =
                    if (checked) "notification_set_on_estimate" else "notification_set_off_estimate"
                AnalyticsLogger.log(context, logName)
            }
            // Chat toggle, following the same pattern with chatAlarmState and
            // isEnableChatNotification.
            1 -> {
                viewModel.sharedPreferenceStorage.chatAlarmState = checked
                viewModel.alarmSettingFlow.value =
                    viewModel.alarmSettingFlow.value.copy(isEnableChatNotification = checked)
                val logName =
                    if (checked) "notification_set_on_chat" else "notification_set_off_chat"
                AnalyticsLogger.log(context, logName)
            }
            2 -> {
                // Visit-schedule toggle; the switch value fills the second AlarmInfo slot.
                val visit = checked
                // AlarmInfo uses 0 for enabled and 1 for disabled. A stored flag counts as enabled
                // only when it is exactly "Y"; a missing property falls back to "N" and gives 1.
                // Example: checked = true, alarm_estimate "Y" and alarm_pay absent give
                // AlarmInfo(0, 0, 1). The setup type defaults to "periodic", including when the
                // lookup yields null.
                val setting = AlarmSetting(
                    AlarmInfo(
                        if (PartnersDBApiHelper.getProperties("alarm_estimate", "N") == "Y") 0 else 1,
                        if (visit) 0 else 1,
                        if (PartnersDBApiHelper.getProperties(
                                "alarm_pay",
                                "N"
                            ) == "Y"
                        ) 0 else 1
                    ),
                    alarmSetup = AlarmSetup(
                        PartnersDBApiHelper.getProperties(
                            "alarm_setting_type",
                            "periodic"
                        ) ?: "periodic",
                        AlarmNotifier.getAlarmInterval(),
                        AlarmNotifier.getAlarmWay()
                    )
                )
                // This branch writes neither the preferences nor alarmSettingFlow directly; only
                // the launched task receives the new value.
                viewModel.viewModelScope.launch(block = UpdateAlarmSettingTask(viewModel, setting, null))
                val logName =
                    if (visit) "notification_set_on_visit_schedule" else "notification_set_off_visit_schedule"
                AnalyticsLogger.log(context, logName)
            }
            else -> {
                // Charge-payment toggle, also reached by any caseId other than 0, 1 or 2.
                val pay = checked
                // Same build as the visit case, but with the switch value in the third slot and
                // the stored alarm_visit property in the second.
                val setting = AlarmSetting(
                    AlarmInfo(
                        if (PartnersDBApiHelper.getProperties("alarm_estimate", "N") == "Y") 0 else 1,
                        if (PartnersDBApiHelper.getProperties(
                                "alarm_visit",
                                "N"
                            ) == "Y"
                        ) 0 else 1,
                        if (pay) 0 else 1
                    ),
                    alarmSetup = AlarmSetup(
                        PartnersDBApiHelper.getProperties(
                            "alarm_setting_type",
                            "periodic"
                        ) ?: "periodic",
                        AlarmNotifier.getAlarmInterval(),
                        AlarmNotifier.getAlarmWay()
                    )
                )
                viewModel.viewModelScope.launch(block = UpdateAlarmSettingTask(viewModel, setting, null))
                // Unlike the other branches, this event name is the same whether the switch was
                // turned on or off.
                AnalyticsLogger.log(context, "notification_set_charge_payment")
            }
        }
    }
}
