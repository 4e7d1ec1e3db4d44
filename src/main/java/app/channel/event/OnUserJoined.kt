package app.channel.event

import app.member.Member
import app.util2.AppUtils

/**
 * An event indicating that the user has entered the channel.
 */
data class OnUserJoined(val user: Member) : AppUtils()
