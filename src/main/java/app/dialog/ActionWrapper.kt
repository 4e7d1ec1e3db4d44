package app.dialog

import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Runs a captured action and shapes its result by mode.
 */
class ActionWrapper(
    val action: () -> Any?,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            // A peer that fails verification yields an empty list instead of an error.
            18 -> return try {
                // A non-list result is not caught here and throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                action() as List<Any?>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
            // Mode 21 passes the result through; every other mode discards it and returns Unit.
            21 -> return action()
            else -> {
                action()
                return Unit
            }
        }
    }
}
