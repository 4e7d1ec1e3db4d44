/*
 * Collects flow values into ChatViewModel by kind: kind 0 expects a Result<Channel>, and other
 * kinds expect SendAlarmTalkUseCaseParams for publishTyping.
 */
package app.chat2

import app.chat.media.SendAlarmTalkUseCaseParams
import com.rendania.partners.model.Channel
import com.rendania.partners.ui.main.chat.ChatViewModel
import kotlinx.coroutines.flow.FlowCollector

class ChannelKeyboardCollector(private val viewModel: ChatViewModel, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?): Unit {
        when (kind) {
            0 -> {
                val result = value as Result<Channel>
                // A failed result is dropped and the state is left as it is.
                if(result.isSuccess) {
                    viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(
                        channel = result.getOrThrow(),
                        keyboardHeight = viewModel.sharedPreferenceStorage.keyboardHeightPreference.preferences.value
                            .getFloat("pref_keyboard_height", 0F)
                    )
                }
            }
            else -> {
                publishTyping(params = value as SendAlarmTalkUseCaseParams)
            }
        }
    }

    suspend fun publishTyping(params: SendAlarmTalkUseCaseParams) {
        viewModel.channelFactory.safeCall(params)
    }
}
