package core

/** Values of the Channel Talk boot. The member id is the prefix and the partner id ("PARTNER-12"). */
object ChannelTalkConstants {
    const val MEMBER_ID_PREFIX = "PARTNER-"
}
