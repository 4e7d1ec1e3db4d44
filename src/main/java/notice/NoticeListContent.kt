/*
 * Packs two unrelated callbacks into one function object. The first constructor sets type 0, which
 * fills a lazy list with one NoticeListItem per paged notice. The second sets type 1, which starts
 * a timer counting down to an estimate's deadline. Both share the same untyped fields, so each
 * branch casts them back to what its constructor stored. Running a branch with the other
 * constructor's data fails with a ClassCastException.
 */
package notice

import B.v_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.compose.LazyPagingItems
import app.effect.DisposeHandler
import app.estimate.ui.EstimateTimerTask
import com.rendania.partners.data.Estimate
import com.rendania.partners.data.Notice
import com.rendania.partners.ui.main.more.notice.NoticeViewModel
import java.util.Timer

class NoticeListContent : (Any?) -> Any {
    // 0 builds the notice list, 1 starts the estimate countdown timer
    private val type: Int
    private val item: Any
    private val hours: Int
    private val callback: Function<Unit>
    private val state: Any
    private val viewModelState: MutableState<*>

    constructor(
        pageItems: LazyPagingItems<Notice>,
        clicked: Int,
        onNoticeClick: (String) -> Unit,
        viewModel: NoticeViewModel,
        clickedState: MutableState<Boolean>
    ) {
        type = 0
        item = pageItems
        // clicked is kept in hours, and invoke0 later hands it to NoticeListItem as its clicked
        // value.
        hours = clicked
        callback = onNoticeClick
        state = viewModel
        viewModelState = clickedState
    }

    constructor(
        estimate: Estimate,
        hours: Int,
        onFinish: () -> Unit,
        firstTimerState: MutableState<*>,
        secondTimerState: MutableState<*>
    ) {
        type = 1
        item = estimate
        this.hours = hours
        callback = onFinish
        // The timer states are stored crosswise, but invoke1 reads viewModelState before state, so
        // EstimateTimerTask still receives them in constructor order.
        viewModelState = firstTimerState
        state = secondTimerState
    }

    override fun invoke(o: Any?): Any {
        return when (type) {
            0 -> invoke0(o)
            else -> invoke1(o)
        }
    }

    private fun invoke0(scope: Any?): Any {
        val listScope = scope as LazyListScope
        val all: LazyPagingItems<Notice> = item as LazyPagingItems<Notice>
        v_2.i(
            listScope,
            all.itemCount,
            composableLambdaInstance(
                -1263372449, true,
                NoticeListItem(
                    all,
                    hours,
                    callback as (String) -> Unit,
                    state as NoticeViewModel,
                    viewModelState as MutableState<Boolean>
                )
            )
        )
        return Unit
    }

    private fun invoke1(scope: Any?): Any {
        val estimate = item as Estimate
        // hours is scaled by 3,600,000 ms per hour; e.g. 24 hours puts endTime 86,400,000 ms after
        // assigned_date.
        val endTime = estimate.assigned_date + hours * 3600000

        // This is a non-daemon timer: the task runs at once and then every 1000 ms for as long as
        // the timer and task are not cancelled.
        val timer = Timer(false).apply {
            schedule(
                EstimateTimerTask(
                    endTime,
                    callback as () -> Unit,
                    viewModelState,
                    state as MutableState<*>
                ), 0L, 1000L
            )
        }
        return DisposeHandler(10, timer)
    }
}
