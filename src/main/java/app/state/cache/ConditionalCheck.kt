/*
 * Reports whether more content exists by asking the host about the ref's current interval in the
 * stored direction, read anew on each call.
 */
package app.state.cache

import kotlin.jvm.internal.Ref
import layout.MoreContentScope

class ConditionalCheck(
    val _ChannelHost: FeedChannel,
    val intervalRef: Ref.ObjectRef<*>,
    val direction: Int,
) : MoreContentScope {
    override fun hasMoreContent(): Boolean =
        _ChannelHost.hasMoreIn(intervalRef.element as BoundsInterval?, direction)
}
