/*
 * Holds one chat channel's state and actions. The channel URL comes from the saved state, and
 * messages, upload progress and the last error code sit in one Compose state the screen observes.
 * On creation it starts connecting the user and, separately, loading the channel. initGroupChannel
 * then binds a GroupChannel and fills the list from its MessageCollection. Sending text and paging
 * older messages do nothing until the channel or collection is set.
 */
package com.rendania.partners.ui.main.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.ChannelInitializer
import app.chat2.ChatListUpdater
import app.chat2.ChatLoadCoroutine
import app.chat2.ChatUiState
import app.chat2.UploadCoroutine
import com.rendania.partners.model.FileInfo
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

class ChatViewModel(
    savedStateHandle: SavedStateHandle,
    val chatRepository: ChatUseCase,
    private val chatCallbacks: ChatMediaWorker,
    val messageRepository: ChatUseCase,
    val messageCallbacks: ChatMediaWorker,
    val sharedPreferenceStorage: AppPreferences,
    val userRepository: ChatUseCase,
    val channelFactory: RepositoryUseCase,
    private val channelCallbacks: RepositoryProducer
) : ViewModel() {

    /**
     * Both stay null until set, and sendMessage and loadPreviousMessages return early while they
     * are null.
     */
    var messageCollection: MessageCollection? = null
    var groupChannel: GroupChannel? = null

    val mutableUiState = mutableStateOf(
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

    val typingText = MutableStateFlow("")
    /**
     * Read once from the saved state under "channel_url"; a missing key gives "".
     */
    val channelUrl: String = savedStateHandle.get<String>("channel_url") ?: ""

    /** Fetches the channel once connected, or connects first (ChannelInitializer). */
    val channelInitializer = ChannelInitializer(this)

    fun initGroupChannel(
        groupChannel: GroupChannel,
        messageCollection: MessageCollection,
    ) {
        // The parameter groupChannel shadows the field, so onResult stores the channel passed in.
        val onResult: (GroupChannel) -> Unit = { channel ->
            this.groupChannel = channel
        }
        // The channel is stored on failure too, so sending still works when the first message load
        // fails. Only success passes the messages to ChatListUpdater.
        messageCollection.initialize(
            MessageCollectionInitPolicy.CACHE_AND_REPLACE_BY_API,
            ResultHandler(
                actionCallback = ActionCallback.DEFAULT_ACTION,
                onSuccess = {
                    onResult(groupChannel)
                    ChatListUpdater(this).onChatsLoaded(it)
                },
                onFailure = {
                    onResult(groupChannel)
                }
            )
        )
    }

    init {
        // The connect and the channel load run as two separate coroutines; nothing here orders one
        // after the other.
        viewModelScope.launch {
            userRepository.connect()
        }
        viewModelScope.launch { ChatLoadCoroutine(this@ChatViewModel).load() }
    }

    /**
     * Sends text to the open channel as the partner; once sent, it also goes to the customer as an alarm talk
     * (typingText, see ChatLoadCoroutine). A send the chat server refuses leaves its error code in the UI state.
     */
    fun sendMessage(text: String) {
        val channel = groupChannel ?: return
        channel.sendUserMessage(text) { _, e ->
            if (e != null) {
                // Only the error code is kept; a failed send does not set typingText.
                mutableUiState.value = mutableUiState.value.copy(errorCode = e.code)
            } else {
                typingText.value = text
            }
        }
    }

    /** Uploads the picked files through the partner API and sends them to the channel (UploadCoroutine). */
    fun uploadFiles(files: List<FileInfo>) {
        // Set before launching, so the screen shows the upload before the coroutine runs.
        mutableUiState.value = mutableUiState.value.copy(isUploading = true)
        viewModelScope.launch { UploadCoroutine(this@ChatViewModel, files).upload() }
    }

    /** Loads the messages before the oldest shown, when the channel has older ones. */
    fun loadPreviousMessages() {
        val collection = messageCollection ?: return
        if (collection.hasPrevious) {
            // Older pages go through the same ChatListUpdater as the first load.
            collection.loadPrevious { messages, _ -> ChatListUpdater(this).onChatsLoaded(messages) }
        }
    }

}
