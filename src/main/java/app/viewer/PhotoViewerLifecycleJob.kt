/*
 * Collects the view model's search query flow while the activity is at least started and hands
 * each value to ActionFlowCollector code 0, which sets the toolbar title and logs a screen view.
 */
package app.viewer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.rendania.partners.ui.viewer.PhotoViewerActivity
import app.databinding.ToolbarViewerBinding
import kotlinx.coroutines.CoroutineScope

/** Shows the viewer's title in the toolbar while the activity is at least started. */
class PhotoViewerLifecycleJob(private val activity: PhotoViewerActivity, private val binding: ToolbarViewerBinding) :
    suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val index = PhotoViewerActivity.initialIndex
        val vm = activity.viewModel.value
        // The upstream is cancelled when the lifecycle drops below STARTED and restarted when it
        // returns.
        val imageFlow = vm.searchQueryFlow.flowWithLifecycle(activity.lifecycle, Lifecycle.State.STARTED)
        val collector = ActionFlowCollector(0, binding, activity)
        imageFlow.collect(collector)
    }
}
