package chat.channel

import app.event.GroupChannelScope
import app.user.User

class RemoveMemberAction(
    val owner: GroupChannel,
    val member: User,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                // memberCount drops only when an entry was actually removed. Removing an absent
                // user returns null and leaves the count unchanged.
                val removed = owner.members.remove(member.userInfo.userId)
                return if (removed != null) {
                    owner.memberCount = owner.memberCount - 1
                    removed
                } else {
                    null
                }
            }
            else -> {
                // Any other mode ignores the map and reports this one user's id to the listener.
                val source = obj as GroupChannelScope
                source.onUsersUpdated(owner, listOf(member.userInfo.userId))
                return Unit
            }
        }
    }
}
