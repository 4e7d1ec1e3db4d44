/*
 * Decodes a user event's JSON into a notification category and, on first access, into the users
 * listed under data.
 */
package app.command

import app.auth.AuthConfig
import app.push2.AuthUser
import app.push2.NotificationCategory
import com.bumptech.glide.b_2
import com.google.gson.JsonObject

class UserEvent(val context: AuthConfig, val obj: JsonObject) {

    /**
     * An absent cat reads as 0, and a value that no NotificationCategory matches becomes
     * CATEGORY_NONE.
     */
    val category: NotificationCategory =
        obj.getIntOrDefault("cat", 0).let { cat ->
            NotificationCategory.values().firstOrNull { it.getCategory() == cat }
        } ?: NotificationCategory.CATEGORY_NONE

    val data = obj.getJsonObject("data")

    /**
     * Each lazy property is built once, on first read. A missing data object gives an empty list
     * here and null for blocker and blockee.
     */
    val friendDiscoveries by lazy {
        data?.getJsonObjects("friend_discoveries")?.map {
            AuthUser(context, it)
        } ?: emptyList()
    }

    val blocker by lazy {
        data?.let {
            it.getJsonObject("blocker")?.let {
                AuthUser(context, it)
            }
        }
    }

    val blockee by lazy {
        data?.let {
            it.getJsonObject("blockee")?.let {
                AuthUser(context, it)
            }
        }
    }

    /**
     * Equality looks only at category, so events with different data compare equal, and hashCode
     * must stay tied to category alone.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is UserEvent) {
            return false
        }
        return category == other.category
    }

    override fun hashCode(): Int {
        return b_2.J(category)
    }

    override fun toString(): String {
        return "UserEvent{" +
                "obj=" + obj +
                ", category=" + category +
                '}'
    }
}
