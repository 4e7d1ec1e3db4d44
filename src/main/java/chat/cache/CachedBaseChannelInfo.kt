/*
 * Pairs a channel with its cached message count as a value type, with equality and hash built from
 * both fields.
 */
package chat.cache

import chat.channel.BaseChannel
import chat.channel.GroupChannel

internal class CachedBaseChannelInfo(
    channel: GroupChannel,
    val cachedMessageCount: Int,
) {
    /**
     * Accepts only a GroupChannel but exposes it as BaseChannel.
     */
    val channel: BaseChannel = channel

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CachedBaseChannelInfo) return false
        if (channel != other.channel) return false
        return cachedMessageCount == other.cachedMessageCount
    }

    override fun hashCode(): Int = channel.hashCode() * 31 + cachedMessageCount

    override fun toString(): String =
        "CachedBaseChannelInfo(channel=${channel.toShortString()}, cachedMessageCount=$cachedMessageCount)"
}
