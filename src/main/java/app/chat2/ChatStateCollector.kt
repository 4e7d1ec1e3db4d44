/*
 * A suspend action that forwards its chatId to viewModel.chatCallbacks.safeCall.
 */
package app.chat2

import com.rendania.partners.ui.main.chat.ChatViewModel

class ChatStateCollector(private val viewModel: ChatViewModel, private val chatId: Int) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.chatCallbacks.safeCall(chatId)
    }
}
