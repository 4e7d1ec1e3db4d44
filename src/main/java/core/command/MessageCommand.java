/*
 * Carries the fields of an outgoing message command, and buildParams turns them into a JsonObject
 * of request parameters. The constructor only stores its arguments. buildParams reads them in a
 * fixed order, writing the message, channel, mention, meta array, push, alert, reply, pin and poll
 * keys into one object. Several keys are paired with a MessageParamCondition tagged 0 to 3 that
 * receives this command.
 */
package core.command;

import analytics.AnalyticsLogger;
import android.support.v4.media.session.a_2;
import json.JsonObject;
import kotlin.collections.CollectionsKt;
import app.message.AppleCriticalAlertOptions;
import message.ChatState;
import message.MentionType;
import app.message.MessageMetaArray;
import app.command.SendSBCommand;
import protocol.CommandType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MessageCommand extends SendSBCommand {
    public final AppleCriticalAlertOptions appleCriticalAlertOptions;
    public final String channelUrl;
    public final String customType;
    public final String data;
    public final MentionType mentionType;
    /**
     * Sent only when mentionType is USERS; the list is ignored for any other mention type or a
     * null one.
     */
    public final List mentionedUserIds;
    public final List metaArrays;
    public final String message;
    public final long parentMessageId;
    public final Long pollId;
    public final boolean replyToChannel;
    public final boolean pinMessage;
    public final ChatState pushOption;

    public MessageCommand(CommandType commandType, String requestId, String message, long parentMessageId, String channelUrl, String data, String customType, MentionType mentionType, List mentionedUserIds, ChatState pushOption, List metaArrays, AppleCriticalAlertOptions appleCriticalAlertOptions, boolean replyToChannel, boolean pinMessage, Long pollId) {
        super(commandType, requestId);
        this.message = message;
        this.parentMessageId = parentMessageId;
        this.channelUrl = channelUrl;
        this.data = data;
        this.customType = customType;
        this.mentionType = mentionType;
        this.mentionedUserIds = mentionedUserIds;
        this.pushOption = pushOption;
        this.metaArrays = metaArrays;
        this.appleCriticalAlertOptions = appleCriticalAlertOptions;
        this.replyToChannel = replyToChannel;
        this.pinMessage = pinMessage;
        this.pollId = pollId;
    }

    /**
     * Creates a new JsonObject on each call.
     */
    public final JsonObject buildParams() {
        JsonObject params = new JsonObject();
        a_2.f(params, "parent_message_id", Long.valueOf(this.parentMessageId), new MessageParamCondition(this, 0));
        a_2.g(params, "message", this.message);
        params.addProperty("channel_url", this.channelUrl);
        params.addProperty("data", this.data);
        params.addProperty("custom_type", this.customType);
        MentionType mentionType = this.mentionType;
        // A null mentionType passes null as the value instead of calling getValue.
        a_2.g(params, "mention_type", mentionType != null ? mentionType.getValue() : null);
        if (mentionType == MentionType.USERS) {
            a_2.h(params, "mentioned_user_ids", this.mentionedUserIds);
        }
        List list = this.metaArrays;
        // A null or empty metaArrays list adds no metaarray key; otherwise each entry is converted
        // with toJsonObject in list order.
        if (!(list == null || list.isEmpty())) {
            Iterable iterable = this.metaArrays;
            // collectionSizeOrDefault sizes the list to the collection size, or to 10 when the
            // iterable is not a Collection; three meta arrays give capacity 3.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(((MessageMetaArray) it.next()).toJsonObject());
            }
            params.add("metaarray", AnalyticsLogger.toJsonArray(arrayList));
        }
        // The value is always the literal suppress, whatever pushOption holds; it is paired with
        // condition 1.
        a_2.f(params, "push_option", "suppress", new MessageParamCondition(this, 1));
        List list2 = this.metaArrays;
        if (list2 != null && !list2.isEmpty()) {
            Iterable iterable2 = this.metaArrays;
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                arrayList2.add(((MessageMetaArray) it2.next()).toJsonObject());
            }
            params.add("metaarray", AnalyticsLogger.toJsonArray(arrayList2));
        }
        AppleCriticalAlertOptions appleCriticalAlertOptions = this.appleCriticalAlertOptions;
        // The alert options are added only when present, as the object returned by toJson.
        if (appleCriticalAlertOptions != null) {
            params.add("apple_critical_alert_options", appleCriticalAlertOptions.toJson());
        }
        // Both flags are boxed with Boolean.valueOf and paired with conditions 2 and 3.
        a_2.f(params, "reply_to_channel", Boolean.valueOf(this.replyToChannel), new MessageParamCondition(this, 2));
        a_2.f(params, "pin_message", Boolean.valueOf(this.pinMessage), new MessageParamCondition(this, 3));
        // pollId may be null and is passed without a null check.
        a_2.g(params, "poll_id", this.pollId);
        return params;
    }
}
