/*
 * Routes a count result to callbacks: a non-null error goes only to onFailure; otherwise the group
 * channel count is delivered first, then the unread feed count.
 */
package app.chat

import app.error.ChatException

internal class ChannelFeedCountHandler(
    private val onFailure: (ChatException) -> Unit,
    private val onGroupChannelCount: (Int) -> Unit,
    private val onFeedCount: (Int) -> Unit
) {
    fun notifyCounts(
        groupCount: Int,
        unreadFeedCount: Int,
        e: ChatException?
    ) {
        if (e != null) {
            onFailure(e)
        } else {
            onGroupChannelCount(groupCount)
            onFeedCount(unreadFeedCount)
        }
    }
}
