/*
 * Screens websocket session callbacks for a ChannelState and moves the accepted ones onto its
 * executor. Each callback first compares its webSocketId with currentWebSocketId and drops events
 * from any other socket after a debug log, while updateKey ignores everything. Accepted events are
 * wrapped in runnables and submitted through AppUtils.executeSafely.
 */
package app.runnables

import app.debug.DebugLog
import app.exception.SendbirdException
import app.session3.SessionListener
import dns.WebSocketEvent
import app.util2.AppUtils

class WebSocketEventListener(
    val channelState: ChannelState
) : SessionListener {

    override fun updateKey(webSocketId: String, payload: String) {}

    override fun startSession(
        webSocketId: String, requestedKeyUpdate: Boolean, event: WebSocketEvent?, e: SendbirdException
    ) {
        if (channelState.currentWebSocketId != webSocketId) {
            DebugLog.log("onError() discarded because webSocketId is different. (current: ${channelState.currentWebSocketId}, triggered: $webSocketId)")
            return
        }

        if (requestedKeyUpdate) {
            // Work starts only when a key update was requested, and NumberFormatValidator kind 1
            // receives the event and the exception.
            AppUtils.executeSafely(channelState.executor, NumberFormatValidator(channelState, event, e, 1))
        }
    }

    override fun reconnect(
        webSocketId: String, reconnecting: Boolean, e: SendbirdException, reconnectDelay: Int
    ) {
        if (channelState.currentWebSocketId != webSocketId) {
            DebugLog.log("onClosed() discarded because webSocketId is different. (current: ${channelState.currentWebSocketId}, triggered: $webSocketId)")
            return
        }
        if (reconnecting) {
            // DispatchRunnable2 kind 0 passes reconnectDelay to onWebSocketClosed on the state's
            // connection listener.
            AppUtils.executeSafely(channelState.executor, DispatchRunnable2(reconnectDelay, 0, channelState))
        }
    }

    override fun closeSession(webSocketId: String, event: WebSocketEvent?) {
        if (channelState.currentWebSocketId != webSocketId) {
            DebugLog.log("onOpened() discarded because webSocketId is different. (current: ${channelState.currentWebSocketId}, triggered: $webSocketId)")
            return
        }
        AppUtils.executeSafely(channelState.executor, DispatchRunnable(1, channelState, event))
    }
}
