package chat.channel

import app.event.ChannelHandler
import app.event.GroupChannelScope
import app.groupchannel.InternalChannelListener
import app.user.MemberState

class BroadcastAction(
    val owner: GroupChannel,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * mode selects the listener type, and obj must be that type or the cast throws. Modes 1 and 2
     * behave the same.
     */
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val broadcaster = obj as InternalChannelListener
                broadcaster.onChannelUpdated(owner)
                return Unit
            }
            1 -> {
                obj as ChannelHandler
                obj.onChannelChanged(owner)
                return Unit
            }
            2 -> {
                obj as ChannelHandler
                obj.onChannelChanged(owner)
                return Unit
            }
            3 -> {
                // Recalculate joined member count
                val count = owner.members.values.count { it.state == MemberState.JOINED }
                owner.joinedMemberCount = count
                return Unit
            }
            else -> {
                val source = obj as GroupChannelScope
                source.onChannelChanged(owner)
                return Unit
            }
        }
    }
}
