/*
 * Stands in for the Sendbird Chat SDK's BaseChannel (com.sendbird.sdk:sendbird-chat, not served here).
 * The tree's chat.channel.BaseChannel is a copy of the SDK's own class built on its internals and is not
 * used by the stand-in; channel handlers and chat.channel.GroupChannel use this one.
 */
package com.sendbird.android.channel

abstract class BaseChannel(val url: String) {
    var name: String = ""
        internal set

    /** Free-form data the channel was created with (the partner server puts the channel's JSON here). */
    var data: String = ""
        internal set

    var createdAt: Long = 0L
        internal set

    override fun equals(other: Any?): Boolean = other is BaseChannel && other.url == url

    override fun hashCode(): Int = url.hashCode()
}
