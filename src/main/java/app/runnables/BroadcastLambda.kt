/*
 * Acts on a BroadcastTarget according to type: type 0 sets the target's stateHolder to true, while
 * types 1 and 2 leave the target unchanged.
 */
package app.runnables

import app.groupchannel.BroadcastTarget
import kotlin.jvm.internal.Lambda

class BroadcastLambda(arity: Int, val type: Int) : Lambda<Unit>(arity),
    (BroadcastTarget) -> Unit {
    override fun invoke(broadcast: BroadcastTarget) {
        if (type == 0) {
            broadcast.stateHolder.update(true)
        }
    }

    companion object {
        @JvmField
        val SCOPE_ENABLE = BroadcastLambda(1, 0)

        @JvmField
        val SCOPE_DISABLE = BroadcastLambda(1, 1)

        @JvmField
        val SCOPE_NOOP = BroadcastLambda(1, 2)
    }
}
