package chat.channel

import app.user.Member
import app.user.MemberState

class JoinChannelAction(
    val owner: GroupChannel,
    val member: Member,
    val timestamp: Long
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val channel = owner
        val newMember = member

        val existingMember = channel.getMember(newMember)
        // A member already JOINED stays JOINED. Otherwise the new object keeps its own state.
        if (existingMember != null && existingMember.state == MemberState.JOINED) {
            newMember.state = MemberState.JOINED
        }

        val map = channel.members
        // put replaces an entry with the same id. Taking the count from map size means a re-join
        // is not counted twice.
        map.put(newMember.userInfo.userId, newMember)
        channel.memberCount = map.size

        val ts = timestamp
        channel.updateReadReceipt(ts, newMember.userInfo.userId, false)
        channel.updateDeliveryReceipt(ts, newMember.userInfo.userId)

        return Unit
    }
}
