/*
 * Starts the wanted-style load from the saved estimate number. It collects the repository flow and
 * sends each emission to EventDispatcher 18 together with the view model.
 */
package app.estimate.ui

import androidx.lifecycle.SavedStateHandle

import app.flow.EventDispatcher

import com.rendania.partners.ui.main.tab.newly.WantedStyleViewModel

import kotlinx.coroutines.CoroutineScope

class WantedStyleLoadCoroutine(private val savedStateHandle:SavedStateHandle,private val model:WantedStyleViewModel):suspend (CoroutineScope) -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        // If "estimate_no" is missing, get returns null, nothing is collected, and the coroutine
        // ends at once.
        savedStateHandle.get<Int>("estimate_no")?.let {
            model.repository.asFlow(it).collect(EventDispatcher(18,model))
        }
    }
}
