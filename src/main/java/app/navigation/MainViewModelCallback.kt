package app.navigation

import app.chat.ChatManager
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.ui.main.MainViewModel
import kotlin.jvm.internal.Lambda

/** Callbacks from the main screens into [MainViewModel]; [type] selects the action. */
class MainViewModelCallback(
    private val viewModel: MainViewModel,
    private val type: Int,
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(value: Any) {
        when (type) {
            // The value argument is ignored for this type.
            0 -> viewModel.openRouteEstimate()
            1 -> {
                // value must be a Number, otherwise the cast throws ClassCastException.
                val count = (value as Number).toInt()
                val prefs = viewModel.sharedPreferenceStorage
                // Writes only when the stored count differs, and then resets pendingBadgeCount to
                // 0. An unchanged count leaves state untouched.
                if (prefs.badgeCount != count) {
                    prefs.badgeCount = count
                    val state = viewModel.bannerState
                    state.value = state.value.copy(pendingBadgeCount = 0)
                }
            }
            2 -> {
                // Registers the push token and the chat handler, then opens the channel from the saved state
                val token = PartnersDBApiHelper.getProperties("token", "")
                ChatManager.registerPushToken(token, {}, {})
                // A message or a read in any channel reloads the unread count.
                ChatManager.connectHandler(
                    "chat_main_identifier",
                    { _, _ -> viewModel.loadChatChannels() },
                    { viewModel.loadChatChannels() }
                )
                viewModel.setupChannelListener()
                // A missing or blank channel_url leaves uiState unchanged.
                val url = ((viewModel.savedStateHandle.get<String>("channel_url") as String?) ?: "")
                    .takeIf { it.isNotBlank() }
                if (url != null) {
                    val currentState = viewModel.uiState
                    currentState.value = currentState.value.copy(channelUrl = url)
                }
            }
            else -> {
                // Stores the count as channelCount without checking it against the current value.
                val count = (value as Number).toInt()
                val state = viewModel.bannerState
                state.value = state.value.copy(channelCount = count)
            }
        }
    }
}
