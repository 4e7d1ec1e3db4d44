/*
 * Parses a conversation record from a t_2 value and builds nested ConversationChannelInfo, Handoff
 * and ConversationResolution objects from their sub-objects. Construction stops with an exception
 * when id is missing. The status falls back through ConversationStatusParser. equals and hashCode
 * compare every parsed field, including the nested objects through their own equals and hashCode.
 */
package conversation

import android.support.v4.media.session.a_2
import app.units.MissingIdSupplier
import exception.InvalidParamException
import x5.t_2

internal class Conversation(json: t_2) {
    /**
     * When the id lookup yields null, the constructor throws InvalidParamException, so no
     * Conversation exists without an id.
     */
    val id: Int = a_2.H("id", json)
        ?: throw InvalidParamException(MissingIdSupplier(json, 1).invoke() as String, 6)
    /**
     * A status string that matches no ConversationStatus entry becomes OPEN rather than failing.
     */
    val status = ConversationStatusParser.fromValue(a_2.Q("status", json))
    val channelInfo = ConversationChannelInfo(a_2.J(json, "channel", t_2()))
    val csat = a_2.H("csat", json)
    val csatReason = a_2.P("csat_reason", json)
    val topics = a_2.B("topics", json)
    /**
     * handoff and resolution are null when their lookup yields null. Otherwise the sub-object is
     * handed to that class's constructor.
     */
    val handoff = a_2.K("handoff", json)?.run(::Handoff)
    val csatType = a_2.P("csat_type", json)
    val csatExpireAt = a_2.N("csat_expire_at", json)
    val resolution = a_2.K("resolution", json)?.run(::ConversationResolution)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Conversation) return false

        if (id != other.id) return false
        if (status != other.status) return false
        if (channelInfo != other.channelInfo) return false
        if (csat != other.csat) return false
        if (csatReason != other.csatReason) return false
        if (topics != other.topics) return false
        if (handoff != other.handoff) return false
        if (csatType != other.csatType) return false
        if (csatExpireAt != other.csatExpireAt) return false
        if (resolution != other.resolution) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + status.hashCode()
        result = 31 * result + channelInfo.hashCode()
        // csat is a nullable Int, so its value is added directly, with 0 standing for null.
        result = 31 * result + (csat ?: 0)
        result = 31 * result + (csatReason?.hashCode() ?: 0)
        result = 31 * result + (topics?.hashCode() ?: 0)
        result = 31 * result + (handoff?.hashCode() ?: 0)
        result = 31 * result + (csatType?.hashCode() ?: 0)
        result = 31 * result + (csatExpireAt?.hashCode() ?: 0)
        result = 31 * result + (resolution?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConversationImpl(id=$id, status=$status, channelInfo=$channelInfo, " +
                "csat=$csat, csatReason=$csatReason, topics=$topics, " +
                "handoff=$handoff, csatType=$csatType, csatExpireAt=$csatExpireAt, " +
                "resolution=$resolution)"
    }
}
