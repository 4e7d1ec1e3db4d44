package app.channel.event

import app.member.Member
import app.member.User
import app.util2.AppUtils

/**
 * An event indicating that the user has declined an invitation.
 */
data class OnUserDeclinedInvitation(val inviter: User?, val invitee: Member) : AppUtils()
