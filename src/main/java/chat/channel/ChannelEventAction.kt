package chat.channel

import app.chat.RequestHandler
import app.exception.ChatException
import app.handler.ChannelEventHandler

private class ChannelEventAction(private val kind: Int, final private val value: ChatException) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Kind 0 reports the exception, and any other kind reports nothing. A null handler throws
        // NullPointerException in either branch.
        if (kind == 0) {
            (p1 as ChannelEventHandler?)!!.onEvent(value)
        } else {
            // the handler is only type-checked, nothing is reported to it
            (p1 as RequestHandler?)!!
        }
        return Unit
    }
}
