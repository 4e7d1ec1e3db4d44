package main

/** The badges of the more menu: unread chat messages and a notice or event that is still new. */
data class BadgeState(
    val unreadCount: Int = 0,
    val hasNewNotice: Boolean = false,
    val hasNewEvent: Boolean = false,
)
