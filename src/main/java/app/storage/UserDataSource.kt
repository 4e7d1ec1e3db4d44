/*
 * Keeps users in an in-memory map keyed by user ID, and sends database writes through the
 * BaseDataSource helpers. updateUsers and upsertUsers pick memory, database or both according to
 * StorageMode. In memory, an entry is replaced only when the incoming updatedAt is strictly newer
 * and the revision differs. Upsert also inserts users that are not cached, while update skips
 * them. Every cache read, write and delete runs under one lock.
 */
package app.storage

import app.text.format.Settings
import core.AppContext
import data.BaseDataSource
import logging.ChatLogger
import model.Member
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class UserDataSource(
    private val remoteSource: AppContext,
    private val localStore: DatabaseHolder
) : BaseDataSource(5), MessageStore {
    /**
     * Holding the lock makes each lookup-then-write sequence over the map atomic.
     * ConcurrentHashMap alone only makes single operations atomic.
     */
    private val lock: ReentrantLock = ReentrantLock()
    /**
     * Maps a user ID to an ActionHelper, which pairs the cached Member with the updatedAt value it
     * was stored with.
     */
    private val memCache = ConcurrentHashMap<String, ActionHelper>()

    override fun getRemoteSource(): AppContext {
        return remoteSource
    }

    override fun getSettings(): Settings {
        return localStore.syncState
    }

    override fun getLocalStore(): DatabaseHolder {
        return localStore
    }

    override fun clear() {
        ChatLogger.debug(">> UserDataSource::clearMemoryCache()")
        lock.withLock { memCache.clear() }
    }

    override fun isEmpty(): Boolean {
        ChatLogger.debug(">> UserDataSource::clearDb()")

        // Runs dao.clear() through runOnDbWithFlag with a block that yields true. The Boolean
        // returned is whatever runOnDbWithFlag produces from that block.
        return runOnDbWithFlag(true, true) { dao -> dao.clear(); true }
    }

    override fun updateUsers(
        items: ArrayList<ActionHelper>,
        userUpsertType: StorageMode
    ) = run {
        ChatLogger.info(">> UserDataSource::updateUsers(), userUpsertType: $userUpsertType")

        // With MEMORY_AND_DB, the memory step runs first and its result is discarded, so the
        // caller gets the list returned by the database step.
        val users = when (userUpsertType) {
            StorageMode.MEMORY -> updateUsersToMemCache(items)
            StorageMode.DB -> { updateUsersToDb(items) }
            StorageMode.MEMORY_AND_DB -> { updateUsersToMemCache(items); updateUsersToDb(items) }
        }

        return@run users
    }

    override fun upsertUsers(
        items: List<ActionHelper>,
        userUpsertType: StorageMode
    ) = run {
        ChatLogger.debug(">> UserDataSource::upsertUsers(), userUpsertType: $userUpsertType")

        // This follows the same routing as updateUsers, and with MEMORY_AND_DB the database upsert
        // result is returned.
        val users = when (userUpsertType) {
            StorageMode.MEMORY -> upsertUsersToMemCache(items)
            StorageMode.DB -> { upsertUsersToDb(items) }
            StorageMode.MEMORY_AND_DB -> { upsertUsersToMemCache(items); upsertUsersToDb(items) }
        }

        return@run users
    }

    override fun deleteUsersFromMemCache(userIds: List<String>): List<Member> {
        ChatLogger.debug(">> UserDataSource::deleteUsersFromMemCache()")

        return lock.withLock {
            val removedUsers = mutableListOf<Member>()
            for (userId in userIds) {
                // IDs that are not cached add nothing. A duplicate ID removes its entry once, so
                // the result can be shorter than userIds.
                val removedUser = memCache.remove(userId)?.member
                if (removedUser != null) {
                    removedUsers.add(removedUser)
                }
            }

            removedUsers
        }
    }

    override fun getUserFromMemCache(userId: String): Member? {
        ChatLogger.debug(">> UserDataSource::getUserFromMemCache()")

        return lock.withLock { memCache[userId]?.member }
    }

    fun upsertUsersToMemCache(memberHelpers: List<ActionHelper>): ArrayList<Member> {
        ChatLogger.debug(">> UserDataSource::upsertUserToMemCache()")

        return lock.withLock {
            val upsertedUsers = ArrayList<Member>()
            for (memberHelper in memberHelpers) {
                val cachedMemberHelper = memCache[memberHelper.member.user.userId]
                val updatedAt = memberHelper.updatedAt
                val newMember = memberHelper.member

                // Example: with a cached updatedAt of 100, an incoming 200 with a different
                // revision replaces the entry and is returned. An incoming 200 with the same
                // revision, or an incoming 100, leaves the entry alone. Equal timestamps never
                // replace.
                when {
                    // If cached member is null, insert new fetched one to cache
                    cachedMemberHelper == null -> {
                        // The cache stores a new Member built only from the user, while the
                        // returned list holds the caller's original member object.
                        memCache[newMember.user.userId] = ActionHelper(
                            Member(newMember.user),
                            updatedAt
                        )
                        upsertedUsers.add(newMember)
                    }
                    // If member in memCache is older than new one then update it.
                    cachedMemberHelper.updatedAt < updatedAt
                            && cachedMemberHelper.member.revision() != newMember.revision() -> {
                        memCache[newMember.user.userId] = ActionHelper(
                            Member(newMember.user),
                            updatedAt
                        )
                        upsertedUsers.add(newMember)
                    }
                    else -> {
                        // Member exists on memCache and is up-to-date. Do nothing...
                    }
                }
            }

            upsertedUsers
        }
    }

    fun updateUsersToMemCache(memberHelpers: ArrayList<ActionHelper>): ArrayList<Member> {
        ChatLogger.debug(">> UserDataSource::updateUsersToMemCache()")

        return lock.withLock {
            val updatedUsers = ArrayList<Member>()
            for (memberHelper in memberHelpers) {
                val newMember = memberHelper.member
                // Users missing from the cache are skipped, so an update never inserts into
                // memory.
                val cachedMember = memCache[newMember.user.userId] ?: continue
                val updatedAt = memberHelper.updatedAt
                // This uses the same strictly-newer-and-changed-revision test as the upsert path.
                if (cachedMember.updatedAt < updatedAt && cachedMember.member.revision() != newMember.revision()) {
                    memCache[newMember.user.userId] = ActionHelper(
                        Member(newMember.user),
                        updatedAt
                    )
                    updatedUsers.add(newMember)
                } else {
                    // Member exists on memCache and is up-to-date. Do nothing...
                }
            }

            updatedUsers
        }
    }

    private fun upsertUsersToDb(items: List<ActionHelper>): List<Member> {
        ChatLogger.debug(">> UserDataSource::upsertUsersToDb()")

        // Each item is wrapped again in a fresh ActionHelper with the same member and updatedAt
        // before the list goes to dao.upsert. The DAO's result is returned.
        return runOnDb(emptyList()) { dao ->
            dao.upsert(items.map { ActionHelper(it.member, it.updatedAt) })
        }
    }

    private fun updateUsersToDb(items: ArrayList<ActionHelper>): List<Member> {
        ChatLogger.debug(">> UserDataSource::updateUsersToDb()")

        // Items are rewrapped the same way as in the upsert path, and the member list from
        // dao.update is returned.
        return runOnDb(emptyList()) { dao ->
            dao.update(items.map { ActionHelper(it.member, it.updatedAt) })
        }
    }

}
