/*
 * Exposes one of two alarm-setting flows, chosen by the kind fixed at construction, and runs them
 * on the IO dispatcher through the UseCase base. Kind 0 submits a full AlarmSetting, and every
 * other kind submits only an AlarmMessage through alarmSetupCoroutine.
 */
package app.chat.media

import com.rendania.partners.data.SettingsRepository
import com.rendania.partners.data.authentication.AlarmMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.rendania.partners.data.authentication.AlarmSetting

class AlarmSetupProducer(
    val settingsRepository: SettingsRepository,
    private val kind: Int
) : UseCase(Dispatchers.IO) {

    override fun flow(params: Any?): Flow<Result<*>> = when (kind) {
        // The params cast runs inside the flow builder. A params value that is not a Pair
        // therefore throws only when the flow is collected, not when flow() is called.
        0 -> params.let { kotlinx.coroutines.flow.flow<Result<*>> { SetUpAlarmSettingFlowLambda(it as Pair<String, AlarmSetting>, this@AlarmSetupProducer).invoke(this as FlowCollector<Any?>) } }
        else -> params.let { kotlinx.coroutines.flow.flow<Result<*>> { this@AlarmSetupProducer.alarmSetupCoroutine(it as Pair<String, AlarmMessage>, this) } }
    }
}
