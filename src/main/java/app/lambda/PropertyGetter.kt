/*
 * A bound read-only property reference whose get reads the receiver on every call: caseIds 0 to 2
 * return the current value of a ReadOnlyState receiver, and any other caseId returns the receiver
 * class's simple name. The constructor reorders its arguments into PropertyReference0Impl's order.
 */
package app.lambda

import kotlin.jvm.internal.PropertyReference0Impl
import app.derived.ReadOnlyState

class PropertyGetter(flags: Int, val caseId: Int, owner: Class<*>, receiver: Any, name: String, signature: String) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return when (caseId) {
            0 -> {
                val state = receiver as ReadOnlyState<*>
                state.value
            }
            1 -> {
                val state = receiver as ReadOnlyState<*>
                state.value
            }
            2 -> {
                val state = receiver as ReadOnlyState<*>
                state.value
            }
            else -> {
                receiver.javaClass.simpleName
            }
        }
    }
}
