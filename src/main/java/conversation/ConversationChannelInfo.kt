/*
 * Holds a channel's url and last-message timestamp read from a t_2 value. The timestamp defaults
 * to 0L when absent. equals and hashCode are value-based over both fields.
 */
package conversation

import android.support.v4.media.session.a_2
import x5.t_2

internal class ConversationChannelInfo(json: t_2) {
    val url = a_2.Q("channel_url", json)
    val lastMessageTs = a_2.M(json, "last_message_ts", 0L)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationChannelInfo) return false

        if (url != other.url) return false
        if (lastMessageTs != other.lastMessageTs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + lastMessageTs.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConversationChannelInfo(url=$url, lastMessageTs=$lastMessageTs)"
    }
}
