package com.rendania.partners.ui.main.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.ChatUiState
import chat.channel.GroupChannel
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.rendania.partners.model.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.chat.ActionCallback
import app.chat.ResultHandler
import storage.AppPreferences
import app.chat.media.ChatMediaWorker
import app.chat.media.ChatUseCase
import app.chat.media.RepositoryProducer
import app.chat.media.RepositoryUseCase

/**
 * Holds the open channel, its message collection and the chat UI state; connects the user as soon
 * as it is created.
 */
class ChatViewModel(
    savedStateHandle: SavedStateHandle,
    private val chatRepository: ChatUseCase,
    private val chatCallbacks: ChatMediaWorker,
    private val messageRepository: ChatUseCase,
    private val messageCallbacks: ChatMediaWorker,
    private val sharedPreferenceStorage: AppPreferences,
    val userRepository: ChatUseCase,
    private val channelFactory: RepositoryUseCase,
    private val channelCallbacks: RepositoryProducer
) : ViewModel() {

    /**
     * Both stay null until a channel is set up, so callers must null-check before use.
     */
    var messageCollection: MessageCollection? = null
    var groupChannel: GroupChannel? = null

    protected val mutableUiState = mutableStateOf(
        value = ChatUiState(
            channel = Channel(),
            chats = emptyList(),
            errorCode = 0,
            keyboardHeight = 0F,
            isUploading = false
        ),
        policy = structuralEqualityPolicy()
    )
    val uiState: MutableState<ChatUiState> = mutableUiState

    private val typingText = MutableStateFlow("")
    /**
     * Falls back to an empty string when the screen was opened without a "channel_url" extra.
     */
    val channelUrl: String = savedStateHandle.get<String>("channel_url") ?: ""

    fun initGroupChannel(
        groupChannel: GroupChannel,
        messageCollection: MessageCollection,
    ) {
        // Cached messages are shown first and then replaced by the API result; the channel is
        // stored whether initialization succeeds or fails.
        val onResult: (GroupChannel) -> Unit = { channel ->
            this.groupChannel = channel
        }
        messageCollection.initialize(
            MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
            ResultHandler(
                actionCallback = ActionCallback.DEFAULT_ACTION,
                onSuccess = {
                    onResult(groupChannel)
                },
                onFailure = {
                    onResult(groupChannel)
                }
            )
        )
    }

    /**
     * ChatActivity also reconnects on resume when no user is connected, so connect may run more
     * than once.
     */
    init {
        viewModelScope.launch {
            userRepository.connect()
        }
    }

}
