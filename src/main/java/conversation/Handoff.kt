/*
 * Holds handover details read from a t_2 value. type defaults to an empty string, ticketId may be
 * null, and timestamp defaults to 0L.
 */
package conversation

import android.support.v4.media.session.a_2
import x5.t_2

/**
 * Handover information.
 *
 * @property type The type of handover.
 * @property ticketId Ticket ID.
 * @property timestamp Timestamp.
 */
internal class Handoff(json: t_2) {
    val type = a_2.O("type", "", json)
    val ticketId = a_2.P("ticket_id", json)
    val timestamp = a_2.M(json, "timestamp", 0L)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Handoff) return false

        if (type != other.type) return false
        if (ticketId != other.ticketId) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null ticketId contributes 0 to the hash. equals treats two null ticket ids as equal,
        // so two handoffs without tickets can still match.
        result = 31 * result + (ticketId?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "Handoff(type=$type, ticketId=$ticketId, timestamp=$timestamp)"
    }
}
