/*
 * A single function class whose behaviour is picked by an integer kind, with shared instances in
 * the companion object. Kinds 0 and 1 wrap a String in single quotes, and kind 2 returns the key
 * of a MessageCollection's source. Kind 3 tests for MessageCollection, and kind 4 casts to
 * GroupChannel and returns true.
 */
package app.groupchannel

import app.channel.event.MessageCollection
import chat.channel.GroupChannel

class DispatchFunction : (Any?) -> Any? {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun invoke(item: Any?): Any? {
        return when (kind) {
            // For example, the URL abc becomes 'abc'.
            0 -> {
                val url: String = item as String
                "'$url'"
            }
            1 -> {
                val url: String = item as String
                "'$url'"
            }
            2 -> {
                val message: MessageCollection = item as MessageCollection
                message.source.key()
            }
            3 -> {
                item is MessageCollection
            }
            4 -> {
                // The cast throws ClassCastException for anything that is not a GroupChannel, so
                // kind 4 acts as a type assertion.
                item as GroupChannel
                true
            }
            // The remaining kinds can never receive a usable receiver
            else -> throw NullPointerException()
        }
    }

    companion object {
        val QUOTER = DispatchFunction(0)
        val QUOTER_ALT = DispatchFunction(1)
        val URL_EXTRACTOR = DispatchFunction(2)
        val IS_CHANNEL_CHECK = DispatchFunction(3)
        val NO_OP_ACTION = DispatchFunction(4)
    }
}
