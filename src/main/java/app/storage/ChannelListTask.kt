/*
 * Runs one list operation chosen by actionType on the DAO. The DAO is cast to the channel, message
 * or user DAO class that the branch needs, so the caller must pass the matching kind. The last two
 * branches treat the strings as user records, and any unlisted action type falls through to the
 * user update.
 */
package app.storage

import app.groupchannel.ChannelDaoImpl
import app.db.Dao
import app.channel.MessageDaoImpl
import app.storage.UserDataSource
import app.db.user.UserDaoImpl

internal class ChannelListTask(private val values: List<String>, private val actionType: Int) : StorageTask {
    override fun execute(dao: Dao) = when (actionType) {
        DO_DELETE_ALL -> (dao as ChannelDaoImpl).deleteAll2(values)
        MARK_USERS_INACTIVE -> (dao as ChannelDaoImpl).markUsersInactive(values)
        MARK_USERS_ACTIVE -> (dao as MessageDaoImpl).loadChannelUrls2(values)
        DO_MARK_USERS_INACTIVE -> (dao as UserDaoImpl).deleteAllBefore(values as List<UserDataSource>)
        else -> (dao as UserDaoImpl).updateAll2(values as List<UserDataSource>)
    }

    companion object {
        const val DO_DELETE_ALL = 0
        const val MARK_USERS_INACTIVE = 1
        const val MARK_USERS_ACTIVE = 2
        const val DO_MARK_USERS_INACTIVE = 3
    }
}
