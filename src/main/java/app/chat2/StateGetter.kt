/*
 * Reads list state by kind: kind 1 reports whether it is at the top and others the total item
 * count. Callers must cast the result.
 */
package app.chat2

import androidx.compose.foundation.lazy.LazyListState

class StateGetter(private val holder: LazyListState, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0-> holder.layoutInfo.totalItemsCount
            1->holder.firstVisibleItemIndex == 0
            else -> {
                holder.layoutInfo.totalItemsCount
            }
        }
    }
}
