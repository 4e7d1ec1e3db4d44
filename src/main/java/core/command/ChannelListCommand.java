/*
 * Builds two lists from the received command's json. Entries under group_channels become
 * PollStatusParser objects and entries under open_channels become BaseMessage objects, both in
 * source order. When a required lookup returns null, only that entry is dropped and the rest of
 * the command is still built.
 */
package core.command;

import android.support.v4.media.session.a_2;
import json.JsonObject;
import app.command.ReceiveSBCommand;
import protocol.CommandType;

import java.util.ArrayList;

public final class ChannelListCommand extends ReceiveSBCommand {
    /**
     * Holds only the group entries that passed the checks below, so it may be empty.
     */
    public final ArrayList groupChannels;
    public final ArrayList openChannels;

    public ChannelListCommand(String requestId) {
        super(CommandType.MCNT, requestId, false);
        Iterable groupItems = a_2.w("group_channels", json);
        ArrayList arrayList = new ArrayList<>();
        for (JsonObject item : (Iterable<JsonObject>) groupItems) {
            String channelUrl = a_2.P("channel_url", item);
            PollStatusParser pollStatusParser = null;
            // A group entry needs both channel_url and ts to be non-null; missing either one
            // leaves pollStatusParser null, and the entry is skipped.
            if (channelUrl != null) {
                Long ts = a_2.N("ts", item);
                if (ts != null) {
                    pollStatusParser = new PollStatusParser(item, channelUrl, ts.longValue());
                }
            }
            if (pollStatusParser != null) {
                arrayList.add(pollStatusParser);
            }
        }
        this.groupChannels = arrayList;
        Iterable openItems = a_2.w("open_channels", json);
        ArrayList openChannels = new ArrayList<>();
        for (JsonObject item : (Iterable<JsonObject>) openItems) {
            String s = a_2.P("channel_url", item);
            BaseMessage baseMessage_ = null;
            if (s != null) {
                Long ts = a_2.N("ts", item);
                // Open entries also need participant_count; an entry with channel_url and ts but
                // no count is skipped.
                if (ts != null) {
                    Integer participantCount = a_2.H("participant_count", item);
                    baseMessage_ = participantCount != null ? new BaseMessage(item, s, ts.longValue(), participantCount.intValue()) : null;
                }
            }
            if (baseMessage_ != null) {
                openChannels.add(baseMessage_);
            }
        }
        this.openChannels = openChannels;
    }
}
