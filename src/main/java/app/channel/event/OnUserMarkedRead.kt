package app.channel.event

import app.util2.AppUtils

/**
 * An event indicating that users have been marked as read.
 */
data class OnUserMarkedRead(val userIds: List<String>) : AppUtils()
