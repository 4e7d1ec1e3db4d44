/*
 * Suspends while it collects a flow built from state by StateValueFactory, and passes each
 * emission to an ActionFlowCollector that holds handler and scope.
 */
package app.ui.textlayout

import app.derived.ReadOnlyState
import app.derived.toFlow
import app.lambda.StateValueFactory
import app.viewer.ActionFlowCollector
import handlers.StateHandler
import kotlinx.coroutines.CoroutineScope

suspend fun StateCollector(state: ReadOnlyState<*>, handler: StateHandler, scope: CoroutineScope) {
    toFlow(
        StateValueFactory(state,
                        5
                    )).collect(ActionFlowCollector(1, handler, scope));
}
