/*
 * Builds a user record from a Gson JsonObject, reading each field through helpers on a_2. For user
 * id, nickname and profile URL it tries a second key whenever the first lookup returns null. The
 * JSON is read only during construction, and toJson writes the record back out. nickname and
 * profileUrl are the only reassignable fields, and metaData is a mutable map.
 */
package app.push2

import android.support.v4.media.session.a_2
import app.auth.AuthConfig
import app.json.asJsonArray
import com.bumptech.glide.b_2
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

internal class AuthUser(
    private val context: AuthConfig,
    json: JsonObject
) {
    // Falls back to "guest_id" when "user_id" is absent.
    internal val userId: String =
        a_2.P("user_id", json) ?: a_2.O("guest_id", "Failed to parse user id.", json)
    internal var nickname: String =
        a_2.P("nickname", json) ?: a_2.O("name", "", json)
    internal var profileUrl: String =
        a_2.P("profile_url", json) ?: a_2.O("image", "", json)

    internal val friendDiscoveryKey: String? = a_2.P("friend_discovery_key", json)
    internal val friendName: String? = a_2.P("friend_name", json)

    /**
     * Filled once in init from the "metadata" object. It is a concurrent map so several threads
     * can read and change it without outside locking.
     */
    internal val metaData: ConcurrentHashMap<String, Any?> = ConcurrentHashMap()

    internal val isOnline: Boolean? = a_2.D("is_online", json)

    internal val lastSeenAt: Long = a_2.M(json, "last_seen_at", 0L)

    internal val isActive: Boolean = a_2.C(json, "is_active", true)

    internal val requireAuthForProfileImage: Boolean = a_2.C(json, "require_auth_for_profile_image", false)

    internal val preferredLanguages: List<String>? = a_2.B("preferred_languages", json)

    init {
        metaData.putAll(a_2.K("metadata", json)?.let { a_2.s0(it) } ?: emptyMap())
    }

    /**
     * Always writes the primary keys user_id, nickname and profile_url, never the fallback keys.
     * So a record parsed from JSON holding only guest_id comes back out with that value under
     * user_id. It reads the current nickname, profileUrl and metaData, so later changes show up in
     * the output.
     */
    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("nickname", nickname)
        addProperty("profile_url", profileUrl)

        a_2.g(this, "friend_discovery_key", friendDiscoveryKey)
        a_2.g(this, "friend_name", friendName)

        add("metadata", a_2.q0(metaData))
        addProperty("last_seen_at", lastSeenAt)
        addProperty("is_active", isActive)

        a_2.g(this, "preferred_languages", preferredLanguages?.asJsonArray())

        addProperty("require_auth_for_profile_image", requireAuthForProfileImage)
        addProperty("is_online", isOnline)
    }

    /**
     * Identity rests on userId alone: two records with the same userId but a different nickname or
     * metadata are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AuthUser

        return userId == other.userId
    }

    override fun hashCode(): Int =
        b_2.J(userId)

    override fun toString(): String =
        "AuthUser(userId='$userId', nickname='$nickname', plainProfileImageUrl='$profileUrl', friendDiscoveryKey=$friendDiscoveryKey, friendName='$friendName', metaData=${metaData.toMap()}, isOnline=${isOnline}, lastSeenAt=${lastSeenAt}, isActive=${isActive}, preferredLanguages=$preferredLanguages, requireAuth=${requireAuthForProfileImage})"
}
