package chat.channel

import app.analytics.AnalyticsLogger
import app.json.JsonHelpers
import app.user.Member
import app.user.MemberState

class MembersUpdater(
    val json: x5.t_2,
    val owner: GroupChannel,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                var encounteredEntry = false
                // A present members array replaces the whole map. Items that are not JSON objects
                // are skipped.
                android.support.v4.media.session.a_2.I("members", json)?.let { element ->
                    val elements = element.a as ArrayList<x5.q_2>
                    val memberJsons = ArrayList<x5.t_2>()

                    for (item in elements) {
                        val memberObj = JsonHelpers.asJsonObjectOrNull(item)
                        if (memberObj != null) {
                            memberJsons += memberObj
                        }
                    }

                    val members = memberJsons
                        .map { payload -> Member(owner.context, payload) }

                    val memberPairs = members.map { member ->
                        val id = member.userInfo.userId
                        id to member
                    }

                    owner.members.clear()
                    val map = owner.members
                    // With duplicate user ids the last entry wins, and counts come from the
                    // deduplicated map.
                    map.putAll(memberPairs)
                    owner.memberCount = map.size

                    owner.joinedMemberCount = map.values.count { member -> member.state == MemberState.JOINED }
                }

                // Explicit counts override the ones computed from the list. For example, 3 listed
                // members with member_count 50 gives memberCount 50.
                val total = android.support.v4.media.session.a_2.H("member_count", json)
                if (total != null) {
                    owner.memberCount = total.toInt()
                }

                val joinedCount = android.support.v4.media.session.a_2.H("joined_member_count", json)
                if (joinedCount != null) {
                    owner.joinedMemberCount = joinedCount.toInt()
                    encounteredEntry = true
                }

                // Returns Unit only when joined_member_count was present. Otherwise it returns
                // null, even if the members were replaced.
                return if (encounteredEntry) Unit else null
            }
            else -> {
                // Any other mode writes the current members into json instead of reading.
                val membersJson = owner.members.values.map { member -> member.toJson() }
                val arr = AnalyticsLogger.toJsonArray(membersJson)
                json.j("members", arr)
                return Unit
            }
        }
    }
}
