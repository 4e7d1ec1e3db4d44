package app.runnables

import app.groupchannel.BroadcastTarget
import kotlin.jvm.internal.Lambda

/**
 * A one-argument function over a BroadcastTarget, as set by Lambda arity 1.
 */
class BroadcastUserIdLambda(
    val channelState: ChannelState,
    val kind: Int
) : Lambda<Unit>(1), (BroadcastTarget) -> Unit {
    override fun invoke(broadcast: BroadcastTarget) {
        // Both kinds leave the broadcast target untouched.
    }
}
