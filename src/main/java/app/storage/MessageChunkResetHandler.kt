/*
 * Logs a channel's URL, then schedules on the client's event scheduler an event built from that
 * URL.
 */
package app.storage

import chat.channel.BaseChannel
import logging.ChatLogger

class MessageChunkResetHandler(private val client: CachedChannelManager) {
    fun onBeforeResetMessageChunk(channel: BaseChannel) {
        ChatLogger.info("onBeforeResetMessageChunk ${channel.url}.")
        client.eventScheduler.schedule(zc.n_2.b(channel.url))
    }
}
