/*
 * Handles each result emitted by a settings request flow, branching on the tag fixed at
 * construction. Tag 0 stores a returned message text and updates themeFlow; any other tag stores
 * the three returned alarm flags and updates alarmSettingFlow. Updates use copy, so fields not
 * named keep their current values.
 */
package app.settings2

import com.rendania.partners.data.authentication.AlarmInfo
import com.rendania.partners.data.authentication.AlarmSetting
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmSettingResultCollector(
	val viewModel: SettingsViewModel,
	val tag: Int,
) : FlowCollector<Result<AlarmSetting>> {

	override suspend fun emit(value: Result<AlarmSetting>) {
		when (tag) {
			0 -> {
				if (value.isSuccess) {
					// A success whose alarmMessage is null changes nothing, so isLoading stays as
					// the caller set it.
					value.getOrNull()?.alarmMessage?.let { message ->
						PartnersDBApiHelper.setProperties("sms_message", message.msgText)
						viewModel.themeFlow.value = viewModel.themeFlow.value.copy(
							isLoading = false,
							isSuccess = true,
						)
					}
				}

				// A failure records the exception text as the error, or an empty string when the
				// exception has no message.
				value.exceptionOrNull()?.let { error ->
					viewModel.themeFlow.value = viewModel.themeFlow.value.copy(
						isLoading = false,
						isSuccess = false,
						error = error.message.orEmpty(),
					)
				}
			}

			else -> {
				if (value.isSuccess) {
					value.getOrNull()?.alarmInfo?.let { alarmInfo: AlarmInfo ->
						// The server reports an enabled alarm as 0; it is stored locally as "Y"
						PartnersDBApiHelper.setProperties(
							"alarm_estimate",
							if (alarmInfo.newEstimateAlarm == 0) "Y" else "N",
						)
						PartnersDBApiHelper.setProperties(
							"alarm_visit",
							if (alarmInfo.visitAlarm == 0) "Y" else "N",
						)
						PartnersDBApiHelper.setProperties(
							"alarm_pay",
							if (alarmInfo.paymentAlarm == 0) "Y" else "N",
						)

						// Visit and payment flags are read back from storage; the estimate flag is
						// stored but not copied into alarmSettingFlow.
						val visit = PartnersDBApiHelper.getProperties("alarm_visit", "N") == "Y"
						val pay = PartnersDBApiHelper.getProperties("alarm_pay", "N") == "Y"

						viewModel.alarmSettingFlow.value = viewModel.alarmSettingFlow.value.copy(
							isEnableVisitScheduleNotification = visit,
							isEnableChargePaymentNotification = pay,
						)
					}
				}
			}
		}
	}
}
