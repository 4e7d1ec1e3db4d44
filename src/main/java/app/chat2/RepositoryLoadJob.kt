/*
 * Suspends until the given LazyListState has jumped, without animation, to the first item.
 */
package app.chat2

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * 목록을 첫 번째 항목으로 스크롤
 */
class RepositoryLoadJob(
    private val repository: LazyListState,
) {
    suspend operator fun invoke(coroutine: CoroutineScope) {
        repository.scrollToItem(0)
    }
}
