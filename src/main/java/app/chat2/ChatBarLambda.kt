/*
 * Stores the arguments for a ChatUiUtils.MediaPickerMenu call as a (Composer, Int) function, so
 * the spacing, three content lambdas and flags are replayed on each invoke.
 */
package app.chat2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.chat.ui.ChatUiUtils
import kotlin.jvm.functions.Function2

class ChatBarLambda(
    val spacing: Float,
    val content: () -> Unit,
    val header: () -> Unit,
    val footer: () -> Unit,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        ChatUiUtils.MediaPickerMenu(spacing, content, header, footer, composer, updateChangedFlags(flags or 1))
    }
}
