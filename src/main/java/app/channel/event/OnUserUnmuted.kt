package app.channel.event

import app.member.User
import app.util2.AppUtils

/**
 * An event indicating that the user has been unmuted.
 */
data class OnUserUnmuted(val user: User) : AppUtils()
