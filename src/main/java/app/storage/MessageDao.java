/*
 * Declares channel storage operations: lookup by URL, type or list of URLs, creation from JSON,
 * upsert and delete singly or in bulk, sort data lookup, clearing and emptiness checks. Lists and
 * the map are raw types, so element types are set only by implementations and callers.
 */
package app.storage;

import app.groupchannel.GroupChannelSortData;
import chat.channel.BaseChannel;
import chat.channel.ChannelType;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;

public interface MessageDao {
    void updateChannels(List channels);

    void removeChannel(String channelUrl);

    /**
     * The mode argument is one of MEMORY, DB or MEMORY_AND_DB, the same choice the bulk upsert
     * takes.
     */
    BaseChannel upsertChannel(BaseChannel channel, StorageMode mode);

    List getChannelsByUrls(List channelUrls);

    BaseChannel createChannel(ChannelType channelType, JsonObject json, boolean flag);

    int deleteChannels(List channelUrls, boolean flag);

    BaseChannel getChannel(String channelUrl, boolean first, boolean second);

    List getChannels();

    List getAllChannels();

    void updateAll(LinkedHashMap entries);

    List getChannelList();

    BaseChannel findChannel(String channelUrl);

    GroupChannelSortData getSortData(String channelUrl);

    List findByType(ChannelType channelType, List items);

    List upsertChannels(List channels, StorageMode mode);

    void clear();

    boolean hasChannel(String channelUrl);

    boolean isEmpty();
}
