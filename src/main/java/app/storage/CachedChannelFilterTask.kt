/*
 * Upserts the given channels through the channel DAO, keeping only group-like ones. The
 * cache-enabled flag is read only after a channel passes the group-like check, and every action
 * type takes the same path.
 */
package app.storage

import app.groupchannel.ChannelDaoImpl
import app.db.Dao
import chat.channel.BaseChannel

internal class CachedChannelFilterTask(
    private val cachedChannels: ArrayList<BaseChannel>, private val manager: ExchangeRequest, private val actionType: Int
) : StorageTask {
    override fun execute(dao: Dao) = (dao as ChannelDaoImpl).run {
        when (actionType) {
            UPSERT_CACHED_CHANNELS -> upsertAll(
                cachedChannels.filter { it.isGroupLike() && manager.cacheState.enabled.get() }
            )
            else -> upsertAll(
                cachedChannels.filter { it.isGroupLike() && manager.cacheState.enabled.get() }
            )
        }
    }

    companion object {
        const val UPSERT_CACHED_CHANNELS = 0
    }
}
