package app.chat2

import app.chat.ChatUtils
import app.message.BaseMessage
import com.rendania.partners.model.copy
import com.rendania.partners.ui.main.chat.ChatViewModel

// 채팅 목록 갱신 담당
class ChatListUpdater(val viewModel: ChatViewModel) {

    /**
     * 새로운 채팅 목록이 도착하면 기존 채팅 목록과 합쳐서 UI에 반영
     *
     * - 기존 채팅 목록: 보여지는 채팅 메시지 리스트
     * - 새 채팅 목록: 새로 전달된 메시지 리스트
     */
    fun onChatsLoaded(chats: List<BaseMessage>?) {
        // 1. 새로 불러온 채팅이 null이면 아무것도 하지 않고 종료
        if (chats == null) return

        // Old chats lose showDate so grouping can place date headers afresh across the merged
        // list.
        val uiState = viewModel.mutableUiState

        // 2. 기존 채팅 목록 복사 후 날짜 표시 해제
        val existingChats = uiState.value.chats.map { chat ->
            chat.copy().also { it.isShowDate = false }
        }

        // 3. 새 채팅 목록을 Chat 도메인 객체로 변환
        val newChats = chats.map {
            // Throws if sharedChannelState is null. A chat counts as read only when no reader is
            // behind it.
            val chat = with(ChatUtils) { it.toChat() } // BaseMessage2 → Chat 변환

            // 4. 해당 채팅을 아직 읽지 않은 사용자가 있는지 확인해서 isRead 필드 설정
            chat.isRead = viewModel.groupChannel!!.countReadersBehind(chat.baseMessage) == 0
            chat
        }

        // 5. 기존 + 신규 채팅 목록을 합쳐 그룹핑한 뒤 chats만 갱신
        uiState.value = uiState.value.copy(
            chats = ChatUtils.groupMessagesByDateAndSender(existingChats + newChats)
        )
    }
}
