package app.viewer

import com.rendania.partners.ui.viewer.ViewerViewModel
import kotlinx.coroutines.CoroutineScope

// Loads the item on the current page and emits it when loading succeeds.
internal fun currentItemEmitter(viewModel: ViewerViewModel): suspend CoroutineScope.() -> Unit = {
    val item = (viewModel.itemsFlow.value as List<Any>)[viewModel.pageIndexFlow.value as Int]
    val result = viewModel.repository(item)
    result.onSuccess { viewModel.pagingData.emit(it) }
}
