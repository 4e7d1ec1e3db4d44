package app.channel.event

import app.member.User
import app.util2.AppUtils

/**
 * An event indicating that the user has been unbanned.
 */
data class OnUserUnbanned(val user: User) : AppUtils()
