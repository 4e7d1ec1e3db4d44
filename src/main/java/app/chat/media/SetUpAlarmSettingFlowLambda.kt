/*
 * Sends the AlarmSetting, wrapped in SetUp, to the settings repository under the string in
 * params.first. It emits a Result holding the alarmSetting from the response body, or a failure
 * with the status code or exception.
 */
package app.chat.media

import com.rendania.partners.data.SetUp
import com.rendania.partners.data.authentication.AlarmSetting
import kotlinx.coroutines.flow.FlowCollector

class SetUpAlarmSettingFlowLambda(
    private val params: Pair<String, AlarmSetting>,
    private val owner: AlarmSetupProducer,
) {

    /**
     * The collector is typed Any?, so callers receive the Result untyped.
     */
    suspend fun invoke(collector: FlowCollector<Any?>) {
        try {
            val response = owner.settingsRepository.setUp(params.first, SetUp(params.second))

            // An unsuccessful status or a null body both reach the failure branch through the
            // elvis operator.
            response.body()?.takeIf { response.isSuccessful }?.let {
                collector.emit(Result.success(it.alarmSetting))
            } ?: collector.emit(Result.failure<AlarmSetting>(Throwable("알림설정 실패 [${response.code()}]")))

        } catch (e: Exception) {
            collector.emit(Result.failure<AlarmSetting>(e))
        }
    }
}
