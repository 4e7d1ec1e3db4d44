/*
 * Reacts to channel list events in ChannelListViewModel: kind 0 gets a channel URL to refresh, and
 * any other kind gets an ActivityResult whose channel_url extra names a channel to fetch again
 * through ChatManager.
 */
package app.chat2

import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import app.chat.ActionCallback
import app.chat.ChatManager
import app.ui.session.RequestReviewContinuation
import com.rendania.partners.ui.main.chat.ChannelListViewModel
import kotlinx.coroutines.launch

class ChannelListResultHandler(
    private val viewModel: ChannelListViewModel,
    private val kind: Int
) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val channelUrl = value as String
                // "isLast" is a marker, not a URL, so no refresh runs for it.
                if(channelUrl != "isLast") {
                    viewModel.viewModelScope.launch {
                        ChannelRefreshTask(viewModel, channelUrl)()
                    }
                }
                return Unit
            }
            else -> {
                val activityResult = value as ActivityResult
                val channelUrl = activityResult.data?.getStringExtra("channel_url")
                // A missing extra, or a URL that is not in the list, leaves everything untouched.
                if(channelUrl != null) {
                    val index = viewModel.mutableUiState.value.channels.indexOfFirst { it.channelUrl  == channelUrl }
                    if(index != -1) {
                        // State is not written here; the list without the entry, the entry itself
                        // and its old index go to RequestReviewContinuation, which is passed to
                        // getGroupChannel.
                        val channels = viewModel.mutableUiState.value.channels.toMutableList()
                        val channel = channels.removeAt(index)
                        ChatManager.getGroupChannel(
                            channelUrl,
                            RequestReviewContinuation(channel, channels, viewModel, index, 4),
                            ActionCallback.CHANNEL_STATE_ACTION
                        )
                    }
                }
                return Unit
            }
        }
    }
}
