/*
 * Looks up one channel URL on the channel DAO, either finding the channel or checking whether it
 * exists; any action type other than HAS_CHANNEL_BY_URL performs the find.
 */
package app.storage

import app.groupchannel.ChannelDaoImpl
import app.db.Dao

internal class ChannelUrlTask(private val channelUrl: String, private val actionType: Int) : StorageTask {
    override fun execute(dao: Dao) = (dao as ChannelDaoImpl).run {
        when (actionType) {
            GET_CHANNEL_BY_URL -> findByUrl(channelUrl)
            HAS_CHANNEL_BY_URL -> {
                hasChannel2(channelUrl)
            }
            else -> findByUrl(channelUrl)
        }
    }

    companion object {
        const val GET_CHANNEL_BY_URL = 0
        const val HAS_CHANNEL_BY_URL = 1
    }
}
