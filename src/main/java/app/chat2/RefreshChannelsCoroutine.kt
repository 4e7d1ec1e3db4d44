package app.chat2

import com.rendania.partners.ui.main.chat.ChannelListViewModel

// Marks the list as loading and reloads channels for the given key
class RefreshChannelsCoroutine(
    private val viewModel: ChannelListViewModel,
    private val key: String,
) {

    suspend fun refresh() {
        // The flag is set before collecting, so it is already true while the request runs.
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(isLoadMore = true)
        viewModel.channelRepository.asFlow(key).collect(
            app.viewer.ActionFlowCollector(11, viewModel, key)
        )
    }
}
