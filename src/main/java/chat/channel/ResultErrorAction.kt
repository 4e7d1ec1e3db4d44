/*
 * A function object that passes an ErrorResult's error to the handler chosen by kind. Kinds 0 and
 * 1 both call ChannelEventHandler.onEvent, and any other kind calls ResponseHandler.onResponse
 * with two zeros. A handler of the wrong type, or a result that is not an ErrorResult, fails at
 * the cast.
 */
package chat.channel

import app.chat.ResponseHandler
import app.handler.ChannelEventHandler
import app.units.ErrorResult
import app.units.RequestResult

private class ResultErrorAction(private val kind: Int, private val result: RequestResult) : (Any?) -> Any {
    override fun invoke(obj: Any?): Any {
        when (kind) {
            0 -> {
                val channelEventHandler = obj as ChannelEventHandler
                channelEventHandler.onEvent((result as ErrorResult).error)
                return Unit
            }
            1 -> {
                val channelEventHandler = obj as ChannelEventHandler
                channelEventHandler.onEvent((result as ErrorResult).error)
                return Unit
            }
            else -> {
                val responseHandler = obj as ResponseHandler
                responseHandler.onResponse(0, 0, (result as ErrorResult).error)
                return Unit
            }
        }
    }
}
