package app.settings2

import com.rendania.partners.data.authentication.AlarmSetting
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine a notification switch launches: sends the whole alarm setting to the server. */
class UpdateAlarmSettingTask(
    val viewModel: SettingsViewModel,
    val alarmSetting: AlarmSetting,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveAlarmSetting(alarmSetting)
    }
}
