package app.viewer

import com.rendania.partners.ui.viewer.ViewerViewModel
import kotlinx.coroutines.CoroutineScope

// Loads the item on the current page and emits it when loading succeeds.
internal fun currentItemEmitter(viewModel: ViewerViewModel): suspend CoroutineScope.() -> Unit = {
    val item = viewModel.itemsFlow.value[viewModel.pageIndexFlow.value]
    val result = viewModel.repository.loadItem(item)
    result.onSuccess { viewModel.pagingData.emit(it) }
}
