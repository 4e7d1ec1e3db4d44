/*
 * When run, it pushes the given text into the view model's typing text flow.
 */
package app.chat2

import com.rendania.partners.ui.main.chat.ChatViewModel

// Emits the typed text
class EmitCoroutine(
    private val viewModel: ChatViewModel,
    private val text: String,
) {

    suspend fun emitText() {
        viewModel.mutableTypingText.emit(text)
    }
}
