/*
 * Renders one row of the paged notice list. It reads the notice at the given index, opens a
 * preselected notice, decides whether the notice still counts as new and hands a remembered click
 * callback to NoticeItem. The shared clickedState keeps the preselected notice from reopening on
 * every recomposition.
 */
package notice

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.estimate.util.NoticeItem
import com.rendania.partners.data.Notice
import com.rendania.partners.ui.main.more.notice.NoticeViewModel
import java.util.Calendar

class NoticeListItem(
    private val pageItems: LazyPagingItems<Notice>,
    private val clicked: Int,
    private val onNoticeClick: (String) -> Unit,
    private val viewModel: NoticeViewModel,
    private val clickedState: MutableState<Boolean>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // When the caller leaves the index's change bits unset, they are filled from
        // composer.changed(index). If the bits show nothing changed and the composer is skipping,
        // the row is skipped.
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val notice: Notice? = pageItems[index]
        // A null entry, such as a page slot that is not loaded yet, renders nothing.
        if (notice != null) {
            if (!clickedState.value && notice.cno == clicked) {
                // Set before the callback, so the notice whose cno equals clicked opens only once
                // across rows and recompositions.
                clickedState.value = true
                onNoticeClick(notice.detailUrl ?: "")
            }

            // a notice counts as new until 23:59:59 of the seventh day after it was created
            val createTime = notice.createDate
            val currentTime = System.currentTimeMillis()
            val adjustedTime = Calendar.getInstance().apply {
                // Example: a notice created Monday at 10:00 becomes the following Tuesday at 00:00
                // after eight days are added and hour, minute and second are zeroed. Subtracting
                // one second then gives Monday at 23:59:59.
                timeInMillis = createTime + 691200000
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                timeInMillis -= 1000
            }.timeInMillis
            val isPreviousWeek = adjustedTime > currentTime

            composer.startReplaceableGroup(739716367)
            val invalid = composer.changedInstance(onNoticeClick) or composer.changed(notice)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === Composer.Empty) {
                remembered = { onNoticeClick(notice.detailUrl ?: "") }
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.endReplaceableGroup()
            NoticeItem(notice, isPreviousWeek, onClick, composer, 0, 0)
        }
    }

}
