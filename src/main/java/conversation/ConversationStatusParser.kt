/*
 * Maps a status string to the first ConversationStatus with that value, otherwise OPEN.
 */
package conversation

internal object ConversationStatusParser {
    fun fromValue(value: String): ConversationStatus {
        return ConversationStatus.entries.find { it.value == value }
            ?: ConversationStatus.OPEN // fallback
    }
}
