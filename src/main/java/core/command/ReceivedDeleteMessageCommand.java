/*
 * Represents a received DELM command whose messageId comes from the msg_id key of its json;
 * because it is a Long, it may be null.
 */
package core.command;

import android.support.v4.media.session.a_2;
import app.command.ReceiveSBCommand;
import protocol.CommandType;

public final class ReceivedDeleteMessageCommand extends ReceiveSBCommand {
    public final Long messageId;

    public ReceivedDeleteMessageCommand(String str) {
        super(CommandType.DELM, str, false);
        this.messageId = a_2.N("msg_id", this.json);
    }

    @Override
    public final String toString() {
        // Puts messageId ahead of the base class text.
        return "ReceivedDeleteMessageCommand(messageId=" + this.messageId + ") " + super.toString();
    }
}
