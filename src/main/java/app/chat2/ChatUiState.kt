package app.chat2

import com.rendania.partners.model.Channel
import com.rendania.partners.model.Chat

// 채팅 화면의 UI 상태를 나타내는 데이터 클래스
data class ChatUiState(
    val channel: Channel,// 현재 채팅 채널 정보
    val chats: List<Chat>,// 화면에 표시할 메시지 리스트
    val errorCode: Int, // 오류 코드
    val keyboardHeight: Float,// 키보드 높이
    val isUploading: Boolean// 업로드 중 여부
)
