/*
 * Applies each authentication event to the request queue. The user cache sees the event first,
 * then the chat and API queue gates and pendingLogin are set by event type, and the command
 * dispatcher receives every event last.
 */
package dns

import api.CachePolicy
import app.runnables.ConnectionListener
import dummy.DummyRequest
import events.AuthEvent
import events.AuthenticationCommand
import events.ClearSessionCommand
import events.CreateSessionCommand
import events.DisconnectCommand
import events.LoginStateChanged
import events.LogoutCommand
import events.ReconnectCommand
import events.RefreshCommand
import logging.DebugLog

class ConnectionEventListener(val rm: RequestQueue) : ConnectionListener {
    override fun onEvent(command: AuthEvent) {
        rm.userCache.onEvent(command)
        if (command is CreateSessionCommand) {
            // API requests are gated closed while a session is created, and the dummy requests are
            // sent through send2 right away.
            rm.apiQueue.setOpen(false)
            rm.config.let {
                DebugLog.debug("sendDummyRequest() useLocalCache: ${it.useLocalCache}")
                val networkRequest = DummyRequest(
                    CachePolicy.DEFAULT
                )
                rm.send2(networkRequest, null)
                if (it.useLocalCache) {
                    rm.send2(DummyRequest(CachePolicy.BACK_SYNC), null)
                }
            }
        } else if (command is AuthenticationCommand) {
            // Only reconnect and refresh reopen the chat queue; other authentication commands
            // leave it as it was.
            if (command is ReconnectCommand || command is RefreshCommand) {
                rm.chatQueue.setOpen(true)
            }
            rm.apiQueue.setOpen(true)
            rm.pendingLogin = false
        } else if (command is DisconnectCommand || command == ClearSessionCommand || command is LogoutCommand) {
            rm.chatQueue.setOpen(true)
            rm.apiQueue.setOpen(true)
            rm.pendingLogin = false
            if (command is LogoutCommand) {
                // Drop queued requests on logout.
                rm.pendingRequestIds.clear()
                rm.chatQueue.clear()
                rm.getApiClient().reset()
                rm.handleLogout2()
            }
        } else if (command is LoginStateChanged) {
            rm.apiQueue.setOpen(true)
            // Unlike the other branches, pendingLogin is taken from the event instead of being
            // cleared.
            rm.pendingLogin = command.pending
            rm.getApiClient().cache.clear()
        }

        rm.commandDispatcher.dispatchEvent(command)
    }
}
