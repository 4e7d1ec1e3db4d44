/*
 * Rebuilds the notification-settings state in alarmSettingFlow from four sources: AlarmNotifier,
 * two view-model calls, shared preferences and stored properties. It writes them all in a single
 * copy.
 */
package app.settings2

import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import app.di.AlarmNotifier

class RefreshSettingsJob(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        val alarmSettingFlow = viewModel.alarmSettingFlow
        // This snapshot is read once. The final copy is based on it, so any change made to the
        // flow after this read is overwritten.
        val state = alarmSettingFlow.value
        val newEstimateNotificationType = AlarmNotifier.getAlarmWay()
        val newEstimateNotificationPeriod = AlarmNotifier.getAlarmInterval()
        // A failed call gives false, and the result is cast to Boolean.
        val isAllNotificationEnabled =
            viewModel.logoutState.invoke(Unit).getOrDefault(false) as Boolean
        val isNewEstimateNotificationEnabled =
            viewModel.sharedPreferenceStorage.alarmState
        // This preference feeds isEnableChatNotification below.
        val isChangeReasonNotificationEnabled =
            viewModel.sharedPreferenceStorage.chatAlarmState
        // Only the stored value "Y" means enabled. A missing property defaults to "N" and reads as
        // false.
        val isVisitScheduleNotificationEnabled =
            PartnersDBApiHelper.getProperties("alarm_visit", "N") == "Y"
        val isChargePaymentNotificationEnabled =
            PartnersDBApiHelper.getProperties("alarm_pay", "N") == "Y"
        val isScheduleExactAlarmEnabled =
            viewModel.themeState.invoke(Unit).getOrDefault(false) as Boolean
        alarmSettingFlow.value = state.copy(
            isEnableSystemNotification = isAllNotificationEnabled,
            isEnableChatNotification = isChangeReasonNotificationEnabled,
            isEnableNewEstimateNotification = isNewEstimateNotificationEnabled,
            newEstimateNotificationPeriod = newEstimateNotificationPeriod,
            newEstimateNotificationType = newEstimateNotificationType,
            isEnableVisitScheduleNotification = isVisitScheduleNotificationEnabled,
            isEnableChargePaymentNotification = isChargePaymentNotificationEnabled,
            isEnableScheduleExactAlarm = isScheduleExactAlarmEnabled
        )
    }
}
