package app.chat2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * 액션 수행 후 목록을 첫 번째 항목으로 스크롤
 */
class ActionSequenceJob(
    private val action: (List<Int>) -> Unit,
    private val items: List<Int>,
    private val repository: LazyListState,
) {
    suspend operator fun invoke(coroutine: CoroutineScope) {
        // The action runs before the scroll. If the action throws, the list is not scrolled.
        action.invoke(items)
        repository.scrollToItem(0)
    }
}
