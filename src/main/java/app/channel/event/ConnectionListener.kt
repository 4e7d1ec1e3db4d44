/*
 * Reacts to connection-lifecycle commands for one BaseMessageCollection. After authentication it
 * may re-enable paging and queue a PrefetchCallback in mode 0. Logout and connection loss or close
 * both reset the collection, and session creation or reconnect is only logged. Every branch falls
 * through to the switch action, so the caller's continuation runs whatever the command was.
 */
package app.channel.event

import app.auth.SwitchAction
import app.auth.command.AuthenticationCommand
import app.auth.command.ConnectionClosed
import app.auth.command.ConnectionLost
import app.auth.command.CreateSessionCommand
import app.auth.command.LogoutCommand
import app.auth.command.Reconnect
import app.command.Command
import logging.ChatLogger
import app.util2.AppUtils
import events.ChannelEventListener

internal class ConnectionListener(private val collection: BaseMessageCollection) : ChannelEventListener {
    override fun onCommand(command: Command, switchAction: SwitchAction) {
        if (command is AuthenticationCommand) {
            ChatLogger.verbose(">> BaseMessageCollection::onAuthenticated()")
            ChatLogger.info("prefetchMessagesOnReconnect: " + collection.prefetchMessagesOnReconnect + ", hasNext: " + collection.hasNext)
            // When prefetching on reconnect is off, hasNext is forced to true; when it is on, the
            // existing hasNext is kept.
            if (!collection.prefetchMessagesOnReconnect) {
                collection.hasNext = true
            }
            if (collection.shouldPrefetch()) {
                AppUtils.submitSafely(
                    collection.executor,
                    PrefetchCallback(collection, 0)
                )
            }
        } else if (command is LogoutCommand) {
            ChatLogger.verbose(">> BaseMessageCollection::onDisconnected(), logout: true")
            collection.reset()
        } else if (command is ConnectionLost || command is ConnectionClosed) {
            ChatLogger.verbose(">> BaseMessageCollection::onDisconnected(), logout: false")
            collection.reset()
        } else if (command is CreateSessionCommand || command is Reconnect) {
            ChatLogger.verbose(">> BaseMessageCollection::onAuthenticating(), fromReconnect" + (command is Reconnect))
        }
        // Reached after every branch, including commands that match no branch.
        switchAction.invoke()
    }
}
