/*
 * Pairs a mutable copy of the given messages with upsertToSentMessages stored as given.
 */
package app.channel.event

import app.message.BaseMessage

internal class MessageBuffers(messages: List<BaseMessage>, val upsertToSentMessages: List<BaseMessage>) {
    val cachedMessages: MutableList<BaseMessage> = messages.toMutableList()
}
