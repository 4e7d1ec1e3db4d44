package app.chat2

import androidx.lifecycle.viewModelScope
import com.rendania.partners.ui.main.chat.ChatViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 채팅 화면의 초기 데이터 로딩 루틴
 */
class ChatLoadCoroutine(val viewModel: ChatViewModel) {

    // 채널 정보와 타이핑 정보 구독 처리
    suspend fun load() {
        // 1. 채팅 채널 정보 flow 수집하여 state 갱신
        viewModel.chatRepository.observeChannel(viewModel.channelUrl)
            .collect(
                ChannelKeyboardCollector(
                    viewModel,
                    0
                )
            )

        // 2. 채널 초기화 작업을 별도 코루틴으로 실행
        viewModel.viewModelScope.launch { viewModel.channelInitializer() }

        // 3. 입력 중 텍스트를 1초 debounce 후 수집
        flow<Any?> { viewModel.typingText.collect(TypingEventMapper(this, viewModel, 0)) }.debounce(1000)
            .collect(
                TypingEventMapper(
                    ChannelKeyboardCollector(
                        viewModel,
                        1
                    ),
                    viewModel,
                    1
                )
            )
    }
}
