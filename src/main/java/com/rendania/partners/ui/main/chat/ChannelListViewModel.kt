/*
 * Keeps a paged list of chat channels for the UI. Each load requests the page after the stored
 * nextKey and folds the emitted loading, success and failure results into one Compose state. The
 * first page replaces the list and later pages are appended. A message handler registered at
 * construction reloads on every incoming message, and an initial load starts right after it.
 */
package com.rendania.partners.ui.main.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.viewModelScope
import app.launcher.init.CacheViewModel
import app.di.ServiceInfoLoader
import app.chat2.ChannelListUiState
import kotlinx.coroutines.launch
import app.chat.ActionCallback
import app.chat.ChatManager
import app.chat.media.ChatUseCase

class ChannelListViewModel(
    cacheManager: ServiceInfoLoader,
    private val channelRepository: ChatUseCase
) : CacheViewModel(cacheManager = cacheManager) {

    companion object {
        const val DEFAULT_CHANNEL_URL = "chat_channel_identifier"
    }

    /**
     * An empty nextKey is how load recognises the first page; structural equality skips
     * recomposition when a copy equals the old state.
     */
    private val mutableUiState = mutableStateOf(
        ChannelListUiState(
            nextKey = "",
            channelList = emptyList(),
            isLoading = false
        ),
        policy = structuralEqualityPolicy()
    )

    val uiState: MutableState<ChannelListUiState> = mutableUiState

    override suspend fun warmUp() = load()

    suspend fun load() {
        channelRepository.channels(mutableUiState.value.nextKey)
            .collect {
                when (it) {
                    is ApiResult.Loading -> {
                        mutableUiState.value =
                            mutableUiState.value.copy(
                                isLoading = true
                            )
                    }
                    is ApiResult.Success -> {
                        mutableUiState.value =
                            mutableUiState.value.run {
                                // Inside run, nextKey in the condition is the old state's key.
                                // With an old key of "" the fetched channels replace the list;
                                // with an old key of, say, "p2" they are appended after the
                                // current ones.
                                copy(
                                    nextKey = it.data.first,
                                    channelList = if (nextKey.isEmpty()) {
                                        it.data.second
                                    } else {
                                        channelList + it.data.second
                                    },
                                    isLoading = false
                                )
                            }
                    }

                    is ApiResult.Failure -> {
                        // Clears the spinner but keeps the list and the key, so the next load asks
                        // for the same page again.
                        mutableUiState.value =
                            mutableUiState.value.copy(
                                isLoading = false
                            )
                    }
                }
            }
    }

    init {
        // Registered under DEFAULT_CHANNEL_URL as its id; each received message launches a
        // separate load in viewModelScope.
        ChatManager.connectHandler(
            id = DEFAULT_CHANNEL_URL,
            onMessageReceived = { _, _ ->
                viewModelScope.launch {
                    load()
                }
            },
            onReadStatusUpdated = ActionCallback.CHANNEL_ACTION
        )
        viewModelScope.launch {
            load()
        }
    }
}
