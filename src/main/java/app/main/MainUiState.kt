/*
 * Holds the main screen's whole state as one immutable value: loading, tab, dialogs, notices, push
 * message, routing, chat channel, profile and badge counts. Changes produce a new instance through
 * copy, and equality compares every field.
 */
package app.main

import app.di.Route
import com.rendania.partners.data.EmergencyNotice
import com.rendania.partners.model.InstancePushMessage
import com.rendania.partners.model.ProfileInfo

data class MainUiState(
    val isLoading: Boolean,
    val currentTab: Route<*>,
    val newEstimateBadgeCount: Int,
    val showNewEstimateDialog: Boolean,
    val showRecallEstimateDialog: Boolean,
    val emergencyNotice: EmergencyNotice?,
    val instancePushMessage: InstancePushMessage?,
    val route: String?,
    val channelUrl: String,
    val isNotStartOnBoarding: Boolean,
    val isEnableNotification: Boolean,
    val profileInfo: ProfileInfo,
    val isNotifyChatNotification: Boolean,
    val newPromotionCount: Int = 0,
)
