/*
 * Holds one user's current session key info and decides, under a lock, whether a newly offered
 * PollOption replaces it; each accepted replacement is written through SessionKeyStore with userId
 * as the key. Equality and hashing cover userId, the current key info and the store.
 */
package app.session2

import logging.DebugLog

class Session(sessionKeyInfo: PollOption?, val sessionKeyPrefs: SessionKeyStore, val userId: String) {
    var sessionKeyInfo: PollOption? = null


    @Synchronized
    fun updateSessionKey(newService: PollOption): Boolean {
        DebugLog.log(">> Session::setSessionKey(), current service=" + sessionKeyInfo?.services.toString() + ", new service=" + newService.services.toString())
        // A null current key always accepts the new one. Example: current weights 3 and 5 give 5,
        // and a new weight of 4 gives 4, so this returns false. Equal tops are accepted, and so is
        // a new option with no services, because its top falls back to the current top.
        if (sessionKeyInfo != null) {
            // The highest service weight decides which session key wins
            val currentHighScore = sessionKeyInfo!!.services.maxOfOrNull { it.weight }
            var newHighScore = newService.services.maxOfOrNull { it.weight } ?: currentHighScore

            if (currentHighScore != null && newHighScore != null && currentHighScore > newHighScore) {
                DebugLog.log("Current service priority is higher than new one. Skip setting session key.")
                return false
            }
        }

        sessionKeyInfo = newService
        SessionKeyStore.saveSessionKey(newService, sessionKeyPrefs, userId)
        return true
    }

    init {
        this.sessionKeyInfo = sessionKeyInfo
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Session) return false

        if (userId != other.userId) return false
        if (sessionKeyInfo != other.sessionKeyInfo) return false
       if (sessionKeyPrefs != other.sessionKeyPrefs) return false

       return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        // sessionKeyInfo is mutable, so the hash changes whenever updateSessionKey accepts a new
        // key.
        result = 31 * result + (sessionKeyInfo?.hashCode() ?: 0)
        result = 31 * result + sessionKeyPrefs.hashCode()
        return result
    }

    override fun toString(): String {
        return "Session(userId=$userId, sessionKeyInfo=$sessionKeyInfo, sessionKeyPrefs=$sessionKeyPrefs)"
    }
}
