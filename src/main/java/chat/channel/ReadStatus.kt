/*
 * Records that a member read a channel at a given timestamp. Equality needs exactly the same class
 * and compares channelUrl, timestamp and reader but not channelType. hashCode uses those same
 * three fields, so the two stay consistent.
 */
package chat.channel

import app.worker.HashUtils
import app.user.Member

internal class ReadStatus(
        val reader: Member,
        val timestamp: Long,
        val channelUrl: String,
        val channelType: String
) {
    override fun equals(other: Any?): Boolean {
        // Comparing javaClass means an instance of a subclass is never equal to a plain
        // ReadStatus.
        return other?.takeIf { it.javaClass == ReadStatus::class.java }?.let {
            val status = other as ReadStatus
            channelUrl == status.channelUrl
                    && timestamp == status.timestamp
                    && reader == status.reader
        } ?: false
    }

    override fun hashCode(): Int {
        return HashUtils.hash(channelUrl, timestamp, reader)
    }

    override fun toString(): String {
        return "ReadStatus{" +
                "reader=" + reader +
                ", timestamp=" + timestamp +
                ", channelUrl='" + channelUrl + '\''.toString() +
                ", channelType='" + channelType + '\''.toString() +
                '}'.toString()
    }
}
