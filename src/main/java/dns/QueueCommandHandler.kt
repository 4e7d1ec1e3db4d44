/*
 * Routes each command: connection commands run on the current connection state's executor, session
 * commands go to the user cache, and every command is then passed to the command dispatcher.
 */
package dns

import app.command.ConnectionCommand
import app.command.SessionCommand
import app.runnables.DispatchRunnable
import app.util2.AppUtils
import requests.Command2
import requests.CommandHandler

class QueueCommandHandler(val manager: RequestQueue) :
    CommandHandler {
    override fun handleCommand(command: Command2) {
        val connectionManager = manager.connectionStateManager
        if (command is ConnectionCommand) {
            // With no connection state, connection commands only reach the dispatcher.
            if (connectionManager != null) {
                val runnable = DispatchRunnable(
                    0,
                    connectionManager,
                    command
                )
                AppUtils.executeSafely(connectionManager.executor, runnable)
            }
        } else if (command is SessionCommand) {
            manager.userCache.onCommand(command)
        }

        manager.commandDispatcher.dispatchCommand(command)
    }

}
