/*
 * Answers a scroll question by kind. Kinds 0 and 1 test whether the list's end is visible, and
 * other kinds whether the list is past item 20 while the state is false.
 */
package app.chat2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

class StateCheck(private val holder: LazyListState, private val orderStateState: State<*>,
                 private val kind: Int,) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (kind) {
            // Whether the last visible item is the last one
            0, 1->{
                // With a count of 30, index 29 gives true, and an empty layout counts as index 0.
                val firstVisibleItem = holder.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                firstVisibleItem == (orderStateState.value as Number).toInt() - 1
            } else -> {  return holder.firstVisibleItemIndex > 20 && !(orderStateState.value as Boolean)

            }

        }

    }
}
