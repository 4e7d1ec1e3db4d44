/*
 * Defines a ReceiveSBCommand built either from an explicit command type or from an int code, where
 * 2 selects EXIT and any other value selects ENTR.
 */
package core.command;

import android.support.v4.media.session.a_2;
import app.command.ReceiveSBCommand;
import protocol.CommandType;

public final class EnterExitCommand extends ReceiveSBCommand {
    public EnterExitCommand(CommandType commandType, String str, boolean z) {
        super(commandType, str, z);
    }

    public EnterExitCommand(String str, int i) {
        super(i == 2 ? CommandType.EXIT : CommandType.ENTR, str, false);
        // Both branches touch channel_url, participant_count, edge_ts and subchannel_id; only the
        // ENTR branch also touches enter_ts.
        switch (i) {
            case 2:
                a_2.O("channel_url", "", this.json);
                a_2.H("participant_count", this.json);
                a_2.M(this.json, "edge_ts", 0L);
                a_2.O("subchannel_id", "", this.json);
                break;
            default:
                a_2.O("channel_url", "", this.json);
                a_2.H("participant_count", this.json);
                a_2.M(this.json, "enter_ts", 0L);
                a_2.M(this.json, "edge_ts", 0L);
                a_2.O("subchannel_id", "", this.json);
                break;
        }
    }
}
