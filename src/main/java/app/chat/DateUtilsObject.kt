package app.chat

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.LifecycleOwner
import com.rendania.partners.model.Chat

/**
 * The helpers of DateUtils.kt as the screens call them (DateUtils.formatDate(...)): dates, category
 * names, and text sizes that ignore the font scale.
 */
object DateUtils {

    /** The time in the pattern; 0 gives "" (unset). */
    fun formatDate(time: Long, pattern: String): String = time.formatDateOrEmpty(pattern)

    fun formatDateTime(time: Long, pattern: String): String = time.formatDateOrEmpty(pattern)

    fun formatMillis(time: Long, pattern: String): String = time.formatDateOrEmpty(pattern)

    /** The chats of first, then those of second that first does not hold (by message id). */
    fun merge(first: List<Chat>, second: List<Chat>): List<Chat> = (first + second).distinctBy { it.id }

    fun format(time: Long, pattern: String): String = time.formatDate(pattern)

    /** A date is set when it is after the epoch. */
    fun isValidDate(time: Long): Boolean = time > 0L

    /** A set date that lies on an earlier day than today no longer counts. */
    fun isEmptyDate(time: Long): Boolean = isPastDate(time)

    fun isPastDate(time: Long): Boolean = app.chat.isPastDate(time)

    fun formatNumber(number: Number?): String = app.chat.formatNumber(number)

    /** The category name of the code ("기타" when unknown); isShort keeps its first two letters. */
    fun formatCategory(code: String?, isShort: Boolean): String = (code ?: "").getCategoryName(isShort)

    fun dialPhone(context: Context, phoneNumber: String) = context.dialPhone(phoneNumber)

    /** A text size of the given dp that does not grow with the font scale. */
    @Composable
    fun fixedSp(size: Float): TextUnit = dpToPx(size)

    @Composable
    fun toSp(size: Int): TextUnit = dpToPx(size.toFloat())

    @Composable
    fun fontSizeOf(size: Int): TextUnit = dpToPx(size.toFloat())

    @Composable
    fun dpToSp(size: Dp): TextUnit = with(LocalDensity.current) { size.toSp() }

    @Composable
    fun dpToSp(size: Float): TextUnit = dpToPx(size)

    /** Runs onResume each time the owner resumes, while in composition. */
    @Composable
    fun ObserveLifecycle(owner: LifecycleOwner, onResume: () -> Unit) {
        registerLifecycleHandlers(owner, onResume)
    }
}
