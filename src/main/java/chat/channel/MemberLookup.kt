package chat.channel

class MemberLookup(
    val key: String?,
    val channelData: GroupChannel,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Mode 0 returns the member or null. Any other mode returns presence as a Boolean. A null key
     * gives null or false.
     */
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                return if (key != null) channelData.members[key] else null
            }
            else -> {
                return if (key != null) channelData.members.containsKey(key) else false
            }
        }
    }
}
