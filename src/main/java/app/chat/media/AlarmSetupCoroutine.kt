/*
 * Stores an alarm message in the settings repository under the key given as the pair's first
 * value. It then emits the outcome into the supplied collector as a Result instead of throwing.
 */
package app.chat.media

import com.rendania.partners.data.SetUp
import com.rendania.partners.data.authentication.AlarmMessage
import com.rendania.partners.data.authentication.AlarmSetting
import kotlinx.coroutines.flow.FlowCollector

suspend fun AlarmSetupProducer.alarmSetupCoroutine(param: Pair<String, AlarmMessage>, flow: FlowCollector<Result<AlarmSetting?>>) {
    try {
        val newParam = SetUp(AlarmSetting(alarmMessage = param.second))
        val alram = settingsRepository.setUp(param.first, newParam)
        // Success needs both a successful response and a non-null body. Anything else emits a
        // failure with a fixed message.
        if(alram.isSuccessful && alram.body() != null)
            flow.emit(Result.success(alram.body()!!.alarmSetting))
        else
            flow.emit(
                Result.failure(Throwable("SMS 문구 설정 실패"))
            )
    } catch(e : Exception) {
        // Exceptions from building or sending the request become a failure, so collection ends
        // normally.
        flow.emit(
            Result.failure(e)
        )
    }
}
