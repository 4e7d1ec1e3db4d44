/*
 * Wraps ReceiveSBCommand, passing the command type, string and flag through unchanged.
 */
package core.command;

import app.command.ReceiveSBCommand;
import protocol.CommandType;

public final class OutgoingCommand extends ReceiveSBCommand {
    public OutgoingCommand(CommandType commandType, String str, boolean z) {
        super(commandType, str, z);
    }
}
