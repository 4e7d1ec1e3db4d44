/*
 * Represents a received command; toMap hands its json, the updated key and a new empty JsonObject
 * to a_2.J, and returns the LinkedHashMap that a_2.r0 builds from the result.
 */
package core.command;

import android.support.v4.media.session.a_2;
import json.JsonObject;
import app.command.ReceiveSBCommand;
import protocol.CommandType;

import java.util.LinkedHashMap;

public final class UpdateCommand extends ReceiveSBCommand {
    public final LinkedHashMap toMap() {
        JsonObject jsonObject = new JsonObject();
        return a_2.r0(a_2.J(this.json, "updated", jsonObject));
    }

    public UpdateCommand(CommandType commandType, String str, boolean z) {
        super(commandType, str, z);
    }
}
