package app.chat2

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.lambda.StateValueFactory
import app.viewer.ActionFlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

// Observes the state and hands changes to the callback together with the URL
class ConnectCoroutine(
    private val repository: State<*>,
    private val callback: (String) -> Unit,
    private val url: String,
) {

    suspend fun connect() {
        // Repeated equal values are dropped. A snapshot flow never completes, so this suspends
        // until the coroutine is cancelled.
        snapshotFlow(StateValueFactory(this.repository, 6)).distinctUntilChanged()
            .collect(ActionFlowCollector(10, this.callback, this.url))
    }
}
