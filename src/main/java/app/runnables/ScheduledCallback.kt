/*
 * Queues a StateRunnable on the owner's executor through AppUtils.executeSafely, passing selector
 * 0 when kind is 0 and 1 for any other kind.
 */
package app.runnables

import app.units.Callback
import app.util2.AppUtils

class ScheduledCallback(
    val owner: ChannelState,
    val kind: Int
) : Callback {
    override fun execute() {
        when (kind) {
            0 -> AppUtils.executeSafely(owner.executor, StateRunnable(owner, 0))
            else -> AppUtils.executeSafely(owner.executor, StateRunnable(owner, 1))
        }
    }
}
