package app.channel.event

import app.member.Member
import app.member.User
import app.util2.AppUtils

/**
 * An event indicating that the user has received an invitation.
 */
data class OnUserReceivedInvitation(val inviter: User?, val invitees: List<Member>) : AppUtils()
