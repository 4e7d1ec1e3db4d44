/*
 * Routes flow emissions to one of two behaviours chosen by caseIndex, and the four Any? fields are
 * cast differently in each case. In case 0, each Boolean emission opens a text input session when
 * it is true and the state has focus, using the selection manager's current value and offset
 * mapping, and closes the session otherwise. In every other case, each emission cancels and joins
 * the previous child job before it launches a LatestTransformBlock for the new value. The shared
 * job reference therefore ends up holding only the newest child.
 */
package app.ui.session

import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import app.flow.LatestTransformBlock
import app.flow.LatestTransformFlow
import app.flow.ScopeCancelledException
import app.ui.selection.SelectionManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

public final class ScopedFlowCollector(
    @JvmField val owner: Any?,
    @JvmField val scope: Any?,
    @JvmField val flowHolder: Any?,
    @JvmField val collectorRef: Any?,
    @JvmField val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val booleanValue = value as Boolean
                val state = owner as TextInputState
                // Both conditions are needed to start a session, so a true emission while the
                // field is unfocused still ends the session.
                if (booleanValue && state.hasFocus) {
                    val selectionManager = flowHolder as SelectionManager
                    val textValue = selectionManager.currentValue
                    val offsetMapping = selectionManager.offsetMapping
                    startInputSession(scope as TextInputService, state, textValue, collectorRef as ImeOptions, offsetMapping)
                } else {
                    endInputSession(state)
                }
                Unit
            }

            else -> {
                // Cancel and wait for the previous child before starting a new one.
                val jobRef = owner as Ref.ObjectRef<Job?>
                val previousJob = jobRef.element
                if (previousJob != null) {
                    previousJob.cancel(ScopeCancelledException("Child of the scoped flow was cancelled"))
                    previousJob.join()
                }
                // With UNDISPATCHED, the block runs in the caller's frame up to its first
                // suspension before launch returns, so the new child has started before the next
                // emission is handled.
                val start = CoroutineStart.UNDISPATCHED
                val collector = collectorRef as FlowCollector<Any?>
                val transformFlow = flowHolder as LatestTransformFlow
                val block = LatestTransformBlock(transformFlow, collector, value, null)
                jobRef.element = (scope as CoroutineScope).launch(
                    start = start,
                    block = block
                )
                Unit
            }
        }
    }
}
