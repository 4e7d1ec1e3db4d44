package app.channel.event

import app.util2.AppUtils

/**
 * An event indicating that users have been marked as unread.
 */
data class OnUserMarkedUnread(val userIds: List<String>) : AppUtils()
