/*
 * Builds a fresh result from the current value of one ReadOnlyState each time it is invoked, with
 * caseId choosing how that value is read. Case 0 wraps a function value in the ItemSource that
 * ItemProviderImpl uses, case 2 calls a stored factory and casts its result to ItemProvider, cases
 * 4 and 5 copy a g0.c_2 into a new instance, and case 3, case 6 and every unlisted caseId return
 * the value as a Boolean.
 */
package app.lambda

import app.derived.ReadOnlyState
import app.state.cache.ItemProvider
import app.ui.textlayout.TextDefaults

class StateValueFactory(val stateHolder: ReadOnlyState<*>, val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                return ItemSource(stateHolder.value as Function1<Any?, Any?>)
            }
            1 -> {
                return D.k_2(stateHolder.value as Function1<Any?, Any?>)
            }
            2 -> {
                return (stateHolder.value as Function0<Any?>).invoke() as ItemProvider
            }
            3 -> {
                // A null or non-Boolean state value throws here instead of returning.
                val value = stateHolder.value as Boolean
                return value
            }
            4 -> {
                val packed = (stateHolder.value as g0.c_2).a
                return g0.c_2(packed)
            }
            5 -> {
                val saver = TextDefaults.saver
                val packed = (stateHolder.value as g0.c_2).a
                return g0.c_2(packed)
            }
            6 -> {
                val value = stateHolder.value as Boolean
                return value
            }
            else -> {
                val value = stateHolder.value as Boolean
                return value
            }
        }
    }
}
