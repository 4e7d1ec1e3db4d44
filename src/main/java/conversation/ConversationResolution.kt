package conversation

import x5.t_2
import android.support.v4.media.session.a_2

/**
 * Conversation resolution information.
 *
 * @property isResolved Whether the conversation is resolved.
 * @property determinedBy The method or entity that determined the conversation resolution.
 */
internal class ConversationResolution(json: t_2) {
    val isResolved = a_2.C(json, "is_resolved", false)
    val determinedBy = a_2.O("determined_by", "", json)

    /**
     * Equal only when both isResolved and determinedBy match, which keeps equals in step with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationResolution) return false

        if (isResolved != other.isResolved) return false
        if (determinedBy != other.determinedBy) return false

        return true
    }

    override fun hashCode(): Int {
        // Same as Boolean.hashCode: true adds 1, false adds 0, before determinedBy is folded in
        // with factor 31.
        var result = if (isResolved) 1 else 0
        result = 31 * result + determinedBy.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConversationResolution(isResolved=$isResolved, determinedBy=$determinedBy)"
    }
}
