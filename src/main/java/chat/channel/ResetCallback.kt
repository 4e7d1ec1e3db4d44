package chat.channel

import app.event.ChannelEventHandler

/**
 * A single stateless instance. It reports success by calling onResult with null.
 */
object ResetCallback : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any {
        val handler = obj as ChannelEventHandler
        handler.onResult(null)
        return Unit
    }
}
