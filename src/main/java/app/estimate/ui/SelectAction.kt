/*
 * Picks one of two actions when invoked. The choice depends on the current value of the shared
 * inboundLoading state.
 */
package app.estimate.ui

import androidx.compose.runtime.MutableState

class SelectAction(
    private val inboundAcceptedAnswer: () -> Unit,
    private val restrictToLoggedInUsers: () -> Unit,
    private val inboundLoading: MutableState<Boolean>,
    private val text: Int
) : () -> Unit {
    override fun invoke() {
        when (text) {
            // inboundAcceptedAnswer runs when inboundLoading is true, and restrictToLoggedInUsers
            // runs otherwise. Both values of text lead to the same choice.
            0 -> (if (inboundLoading.value) inboundAcceptedAnswer else restrictToLoggedInUsers).invoke()
            else -> (if (inboundLoading.value) inboundAcceptedAnswer else restrictToLoggedInUsers).invoke()
        }
    }
}
