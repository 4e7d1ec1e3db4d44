/*
 * Declares message storage operations, mostly keyed by channel URL: loading, upserting and
 * deleting messages, applying poll updates, reactions, receipts and estimates, counting by
 * FailureStatus and toggling an enabled state. The two bulk writes, updateStatus and
 * upsertMessages, return AlarmSettingParams rather than lists.
 */
package app.storage;

import alarm.AlarmSettingParams;

import app.message.BaseMessage2;
import app.message.EstimateRecord;
import app.message.FailureStatus;
import app.message.ReactionEvent;
import app.message.ReceiptType;

import chat.channel.BaseChannel;

import poll.PollData;

import query.MessageListParams;

import java.util.List;

/**
 * All lists are raw types, so implementations and callers alone fix what element types they hold.
 */
public interface MessageRepository {
    List loadAll();

    void updatePoll(String channelUrl, PollData poll);

    void upsertMessage(BaseMessage2 message);

    boolean isLoaded();

    void applyPollVote(String channelUrl, PollData poll);

    BaseMessage2 getMessage(long messageId, String channelUrl, boolean flag);

    void deleteMessages(String channelUrl, List items);

    boolean markReceipt(String channelUrl, long timestamp, ReceiptType receiptType);

    BaseMessage2 applyEstimate(String channelUrl, EstimateRecord record);

    List loadMessages(long timestamp, BaseChannel channel, MessageListParams params, boolean flag);

    void setEnabled(boolean enabled);

    int countByStatus(String channelUrl, FailureStatus status);

    List filterMessages(List items);

    int removeAll(List items);

    BaseMessage2 applyReaction(String channelUrl, ReactionEvent event);

    void clear();

    int removeMessages(String channelUrl, List items);

    boolean isEmpty();

    AlarmSettingParams updateStatus(List items, FailureStatus status);

    AlarmSettingParams upsertMessages(BaseChannel channel, List messages);
}
