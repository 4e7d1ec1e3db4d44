/*
 * Supplies two shared (Channel, List<*>) -> Unit callbacks that ignore both arguments. kind is
 * never read, so the two behave identically.
 */
package app.chat

import com.rendania.partners.model.Channel

class NoOpBiCallback private constructor(private val kind: Int) : Function2<Channel, List<*>, Unit> {
    companion object {
        val CHANNEL_LIST_NOOP = NoOpBiCallback(0)
        val CHANNEL_NOOP = NoOpBiCallback(1)
    }

    override fun invoke(p1: Channel, p2: List<*>) {
        // no-op
    }
}
