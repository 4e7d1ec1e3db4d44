/*
 * Immutable snapshot of the alarm settings screen: one flag per notification category and for
 * exact-alarm scheduling, plus the period and type strings for new-estimate notifications.
 */
package app.settings2

data class AlarmSettingUiState(
    val isEnableSystemNotification: Boolean,
    val isEnableAllNotification: Boolean,
    val isEnableNewEstimateNotification: Boolean,
    val isEnableChatNotification: Boolean,
    val isEnableEtcNotification: Boolean,
    val newEstimateNotificationPeriod: String,
    val newEstimateNotificationType: String,
    val isEnableVisitScheduleNotification: Boolean,
    val isEnableChargePaymentNotification: Boolean,
    val isEnableScheduleExactAlarm: Boolean
)
