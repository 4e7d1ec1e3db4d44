/*
 * Dispatches a UI selection to the view model by tag, casting the untyped argument to the type
 * that tag expects, so a wrong type throws ClassCastException. Tag 0 rebuilds the complete alarm
 * setting from locally stored properties, overrides the one field the selection changed and sends
 * it through passwordCheckState. Tag 1 switches the current settings section, and every other tag
 * applies the string as a theme.
 */
package app.settings2

import androidx.lifecycle.viewModelScope
import com.rendania.partners.data.EstimateAlarmSetting
import com.rendania.partners.data.authentication.AlarmInfo
import com.rendania.partners.data.authentication.AlarmSetting
import com.rendania.partners.data.authentication.AlarmSetup
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import kotlinx.coroutines.launch

internal class SettingsSelectionHandler(
	val viewModel: SettingsViewModel,
	val tag: Int,
) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		when (tag) {
			0 -> (p1 as EstimateAlarmSetting)
				.let { estimateAlarmSetting ->
					viewModel.viewModelScope.launch {
						viewModel.estimateAlarmFlow.value = viewModel.estimateAlarmFlow.value.copy(isLoading = true)
						// Stored values, with defaults when absent, fill every field the selection
						// leaves unchanged, since the request carries the whole setup.
						var storedTypeValue: String = PartnersDBApiHelper.getProperties("alarm_setting_type", "periodic")
						var storedPeriodValue: String = PartnersDBApiHelper.getProperties("alarm_setting_interval", "min_10")
						var storedStyleValue: String = PartnersDBApiHelper.getProperties("alarm_setting_way", "device")
						// A period selection sets both type and period: "oneshot" gives type
						// "oneshot", while "min_10" gives type "periodic" and period "min_10". Any
						// other settingType replaces only the way.
						if (estimateAlarmSetting.settingType == "alarm_period_setting") {
							storedTypeValue = if (estimateAlarmSetting.settingValue == "oneshot") {
								"oneshot"
							} else {
								"periodic"
							}
							storedPeriodValue = estimateAlarmSetting.settingValue
						} else {
							storedStyleValue = estimateAlarmSetting.settingValue
						}
						// Locally stored "Y" is sent to the server as 0 (enabled)
						var estimateAlarmValue = if (PartnersDBApiHelper.getProperties("alarm_estimate", "") == "Y") 0 else 1
						var visitAlarmValue = if (PartnersDBApiHelper.getProperties("alarm_visit", "") == "Y") 0 else 1
						var paymentAlarmValue = if (PartnersDBApiHelper.getProperties("alarm_pay", "") == "Y") 0 else 1
						val updatedAlarmInfo = AlarmInfo(
							newEstimateAlarm = estimateAlarmValue,
							visitAlarm = visitAlarmValue,
							paymentAlarm = paymentAlarmValue,
						)
						val updatedAlarmSetup = AlarmSetup(
							intervalType = storedTypeValue,
							period = storedPeriodValue,
							way = storedStyleValue,
						)
						val updatedAlarmSetting = AlarmSetting(
							alarmInfo = updatedAlarmInfo,
							alarmSetup = updatedAlarmSetup,
						)
						// Results go to EstimateAlarmSettingCollector, which receives the original
						// selection along with the view model.
						viewModel.passwordCheckState.asFlow(
							params = Pair(
								first = "alarm",
								second = updatedAlarmSetting,
							),
						).collect(
							EstimateAlarmSettingCollector(viewModel, estimateAlarmSetting),
						)
					}

				}

			1 -> (p1 as SettingsSection).let { section ->
				viewModel.settingsFlow.value = viewModel.settingsFlow.value.copy(currentSetting = section)

			}

			2 -> (p1 as String).let { theme ->
				viewModel.setTheme(theme)

			}

			3 -> (p1 as String).let { theme ->
				viewModel.setTheme(theme)

			}

			else -> (p1 as String).let { value ->
				viewModel.setTheme(value)
			}
		}
	}
}
