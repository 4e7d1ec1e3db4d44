/*
 * Wraps a channel as a storage task that, when run against a DAO, upserts the channel and returns
 * the upsert result.
 */
package app.storage;

import app.db.Dao;
import app.groupchannel.ChannelDaoImpl;
import chat.channel.BaseChannel;

public final class FetchTask implements StorageTask {
    public final int mode;
    public final BaseChannel fetchResult;

    public FetchTask(BaseChannel fetchResult, int mode) {
        this.mode = mode;
        this.fetchResult = fetchResult;
    }

    @Override
    public final Object execute(Dao db) {
        // The Dao passed in must be a ChannelDaoImpl or the cast throws ClassCastException; both
        // switch branches make the same upsert call, so mode does not change the result.
        ChannelDaoImpl channelCollection = (ChannelDaoImpl) db;
        switch (mode) {
            case 0:
                return channelCollection.upsert(fetchResult);
            default:
                return channelCollection.upsert(fetchResult);
        }
    }
}
