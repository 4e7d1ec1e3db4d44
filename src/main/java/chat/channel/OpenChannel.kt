/*
 * Extends the shared channel with a participant count, a custom type and an operator list.
 * fromJson and updateOperators rewrite the list under the channel's monitor, and operators returns
 * a copy under that same monitor, so readers never see the list half replaced. myRole reports
 * OPERATOR when the current user's id matches one of the operators.
 */
package chat.channel

import android.support.v4.media.session.a_2
import app.channel.ChannelSender
import app.convert.JsonConverter
import app.ext.JsonExtensions
import app.groupchannel.ChannelManager
import app.json.JsonObject
import app.session.AppContext
import app.user.Member
import java.util.concurrent.ConcurrentHashMap

internal class OpenChannel constructor(
        channelManager: ChannelManager,
        context: AppContext,
        messageManager: ChannelSender,
        obj: JsonObject
): BaseChannel(channelManager, context, messageManager, obj) {
    companion object {
        @JvmField
        val CACHE = ConcurrentHashMap<String, Any?>()
    }
    var operatorList = ArrayList<Member>()
        private set

    var participantCount = 0
        private set

    var customType: String? = null
        private set

    /**
     * Gives NONE when there is no current user or user id, or when the operator list is empty.
     */
    override val myRole: MemberRole
        get() {
            context.currentUser()?.data?.userId?.let { userId ->
                operators.takeIf { it.isNotEmpty() }?.let { operators ->
                    return if (operators.any { it.data.userId == userId }) MemberRole.OPERATOR else MemberRole.NONE
                }
            }

            return MemberRole.NONE
        }

    override fun describe(): String {
        return super.describe() +
                "\nOpenChannel{" +
                "participantCount=" + participantCount +
                ", operators=" + operators +
                ", customType='" + customType + '\''.toString() +
                '}'.toString()
    }

    override fun toJson(obj: JsonObject): JsonObject {
        super.toJson(obj)
        obj.addProperty("channel_type", ChannelType.OPEN.value)
        obj.addProperty("participant_count", participantCount)
        a_2.g(obj, "custom_type", customType)
        // Serialises a snapshot taken through the operators getter, not the live list.
        obj.add("operators", JsonConverter.toJsonArray(operators.map { it.toJson() }))
        return obj
    }

    /**
     * Fields missing from obj keep their previous values. Elements of operators that are not
     * objects are dropped, and the old list is replaced only when the operators key is present.
     */
    override fun fromJson(obj: JsonObject, fromCache: Boolean) {
        super.fromJson(obj, fromCache)
        synchronized(this) {
            a_2.H("participant_count", obj)?.let { count ->
                participantCount = count.toInt()
            }
            a_2.I("operators", obj)?.let { jsonArray ->
                val jsonObjects = jsonArray.elements.mapNotNull { JsonExtensions.toJsonObjectOrNull(it) }
                val members = jsonObjects.map { Member(context, it) }
                operatorList.clear()
                operatorList.addAll(members)
            }
            a_2.P("custom_type", obj)?.let {
                customType = it
            }
        }
    }

    override fun toString(): String {
        return super.toString() +
                "\nOpenChannel{" +
                "participantCount=" + participantCount +
                ", operators=" + operators +
                ", customType='" + customType + '\''.toString() +
                '}'.toString()
    }

    /**
     * The list changes only when the base class accepts ts. The base's synchronized(this) takes
     * the same monitor again, which is allowed because it is reentrant.
     */
    @Synchronized
    override fun updateOperators(operators: List<Member>, ts: Long): Boolean {
        if (!super.updateOperators(operators, ts)) {
            return false
        }
        operatorList.clear()
        operatorList.addAll(operators)
        return true
    }

    val operators: List<Member>
        /**
         * Returns a copy, so callers can iterate it while the list is being replaced.
         */
        @Synchronized get() = operatorList.toList()
}
