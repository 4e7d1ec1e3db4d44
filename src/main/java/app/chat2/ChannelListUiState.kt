/*
 * Holds the channel list's loading flag, paging key and loaded channels.
 */
package app.chat2

data class ChannelListUiState(
    val isLoading: Boolean,
    val nextKey: String,
    val channelList: List<Any?>
)
