package app.channel.event

import app.member.RestrictedUser
import app.util2.AppUtils

/**
 * An event indicating that the user has been muted.
 */
data class OnUserMuted(val restrictedUser: RestrictedUser) : AppUtils()
