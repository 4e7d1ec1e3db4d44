/*
 * Text-change handler that stores in textState whatever removeEmojis returns for the new value. It
 * gives removeEmojis a ShowInvalidInputAction built from the same context and focus manager.
 */
package app.settings2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import util.removeEmojis

class TextTransformAction(
    val context: Context,
    val focusManager: FocusManager,
    val textState: MutableState<String>,
    val caseId: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (caseId) {
            // Ids 0 and 1 forward their own id and any other id forwards 2; ShowInvalidInputAction
            // behaves the same for every id.
            0 -> textState.value = removeEmojis(value, ShowInvalidInputAction(context, focusManager, 0))
            1 -> textState.value = removeEmojis(value, ShowInvalidInputAction(context, focusManager, 1))
            else -> textState.value = removeEmojis(value, ShowInvalidInputAction(context, focusManager, 2))
        }
    }
}
