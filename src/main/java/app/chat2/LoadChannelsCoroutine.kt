/*
 * Reads the paging key when the call starts, then suspends until the repository flow completes,
 * passing each emission to the dispatcher.
 */
package app.chat2

import app.flow.EventDispatcher
import com.rendania.partners.ui.main.chat.ChannelListViewModel

// Loads the next page of channels
class LoadChannelsCoroutine(
    private val viewModel: ChannelListViewModel,
) {

    suspend fun loadChannels() {
        viewModel.channelRepository.asFlow(
            viewModel.mutableUiState.value.nextKey
        ).collect(EventDispatcher(15, viewModel))
    }
}
