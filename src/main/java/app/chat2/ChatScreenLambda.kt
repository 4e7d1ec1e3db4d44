/*
 * Holds the thirteen values for a ChatUiUtils.FileItem call and forwards them, in constructor
 * order, with the current Composer each time the function is invoked.
 */
package app.chat2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.chat.ui.ChatUiUtils
import kotlin.jvm.functions.Function2

class ChatScreenLambda(
    val showBanner: Boolean,
    val chatId: Long,
    val title: String,
    val subtitle: String,
    val flags: Int,
    val sentAt: Long,
    val count: Int,
    val body: String,
    val label: String,
    val onSend: (String) -> Unit,
    val onClick: (String) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // changedFlags gets bit 0 set before updateChangedFlags (for example 4 becomes 5), while
        // defaultFlags goes through updateChangedFlags without that bit.
        ChatUiUtils.FileItem(
            showBanner,
            chatId,
            title,
            subtitle,
            flags,
            sentAt,
            count,
            body,
            label,
            onSend,
            onClick,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(defaultFlags)
        )
    }
}
