/*
 * Adds nothing to ReceiveSBCommand; all three constructor arguments go straight to it.
 */
package core.command;

import app.command.ReceiveSBCommand;
import protocol.CommandType;

public final class PlainCommand extends ReceiveSBCommand {
    public PlainCommand(CommandType commandType, String str, boolean z) {
        super(commandType, str, z);
    }
}
