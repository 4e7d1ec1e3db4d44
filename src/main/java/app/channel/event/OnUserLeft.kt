package app.channel.event

import app.member.Member
import app.util2.AppUtils

/**
 * An event indicating that the user has left the channel.
 */
data class OnUserLeft(val user: Member) : AppUtils()
