/*
 * Receives a USEV command, never through the fallback API, and decodes its parsed JSON into a
 * UserEvent.
 */
package app.command

import app.auth.AuthConfig
import app.protocol.CommandType

class ReceiveUserEventCommand(context: AuthConfig, payload: String) :
    ReceiveSBCommand(CommandType.USEV, payload, false) {

    val userEvent = UserEvent(context, json)
}
