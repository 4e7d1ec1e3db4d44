/*
 * Represents a received PEDI command, keeping whatever a_2.K returns for the poll key of the
 * inherited json as its poll field.
 */
package core.command;

import android.support.v4.media.session.a_2;
import json.JsonObject;
import app.command.ReceiveSBCommand;
import protocol.CommandType;

public final class PollCommand extends ReceiveSBCommand {
    public final JsonObject poll;

    public PollCommand(String requestId) {
        super(CommandType.PEDI, requestId, false);
        this.poll = a_2.K("poll", json);
    }
}
