/*
 * Watches a Compose state through snapshotFlow and feeds each change to a case-0
 * ScopedFlowCollector, which opens or closes the text input session.
 */
package app.ui.session

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import app.lambda.StateValueFactory
import app.ui.selection.SelectionManager
import kotlinx.coroutines.CoroutineScope

// Collects the observed state and always closes the input session when collection ends.
class ScopedFlowRunner(
    @JvmField val scopeToken: TextInputState,
    @JvmField val flowSource: State<*>,
    @JvmField val collectorScope: TextInputService,
    @JvmField val flowHolder: SelectionManager,
    @JvmField val collectorRef: ImeOptions,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // snapshotFlow runs the StateValueFactory block again whenever a state it read
            // changes, and it emits only values that differ from the last one.
            val flow = snapshotFlow(StateValueFactory(flowSource, 3))
            val collector = ScopedFlowCollector(scopeToken, collectorScope, flowHolder, collectorRef, 0)
            flow.collect(collector)
        } finally {
            endInputSession(scopeToken)
        }
    }
}
