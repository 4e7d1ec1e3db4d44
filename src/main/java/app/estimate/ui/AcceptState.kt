package app.estimate.ui

/** What became of the last accept or reject on the new-estimate tab, until the screen acts on it. */
sealed class AcceptState

/** Nothing to act on. */
object Idle : AcceptState()

/** The estimate was accepted; its request info opens next. */
data class Accepted(val estimateNo: Int) : AcceptState()

/** The estimate was rejected. */
object Rejected : AcceptState()

/** The side effect the screen acts on is the accept state. */
val NewEstimateUiState.sideEffect: AcceptState
    get() = acceptState
