/*
 * Represents a received update command, with its type supplied by the caller. It keeps the
 * old_values object along with the mention type and the mentioned user ids found inside it.
 */
package core.command;

import android.support.v4.media.session.a_2;
import json.JsonObject;
import message.MentionType;
import message.MentionTypeParser;
import app.command.ReceiveSBCommand;
import protocol.CommandType;

import java.util.List;

public final class ReceivedUpdateMessageCommand extends ReceiveSBCommand {
    public final MentionType oldMentionType;
    public final List oldMentionedUserIds;
    public final JsonObject oldValues;

    public ReceivedUpdateMessageCommand(CommandType commandType, String str) {
        super(commandType, str, false);
        JsonObject values = a_2.K("old_values", json);
        this.oldValues = values;
        MentionType mentionType = null;
        String mentionTypeValue;
        // mentionType stays null when old_values is absent or holds no mention_type; a present
        // value is converted by MentionTypeParser.from.
        if (values != null && (mentionTypeValue = a_2.P("mention_type", values)) != null) {
            mentionType = MentionTypeParser.from(mentionTypeValue);
        }
        this.oldMentionType = mentionType;
        // Null whenever old_values is missing.
        this.oldMentionedUserIds = values != null ? a_2.A("mentioned_user_ids", values) : null;
    }

    @Override
    public final String toString() {
        return "ReceivedUpdateMessageCommand(oldValues=" + this.oldValues + ", oldMentionType=" + this.oldMentionType + ", oldMentionedUserIds=" + this.oldMentionedUserIds + ") " + super.toString();
    }
}
