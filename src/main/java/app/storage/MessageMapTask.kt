/*
 * With RESET_LAST_MESSAGES, hands the whole map to the channel DAO's last-message reset.
 * Otherwise, each entry is read as a channel URL with its message list and upserted through the
 * message DAO, in the map's insertion order.
 */
package app.storage

import app.groupchannel.ChannelDaoImpl
import app.db.Dao
import app.message.BaseMessage
import app.channel.MessageDaoImpl

internal class MessageMapTask(
    private val entries: LinkedHashMap<String, *>, private val actionType: Int
) : StorageTask {
    override fun execute(dao: Dao) = when (actionType) {
        RESET_LAST_MESSAGES -> {
            (dao as ChannelDaoImpl).resetLastMessage2(entries)
            Unit
        }
        else -> (dao as MessageDaoImpl).run {
            entries.forEach { (url, messages) -> upsertAllMessages(url, messages as List<BaseMessage>) }
        }
    }

    companion object {
        const val RESET_LAST_MESSAGES = 0
    }
}
