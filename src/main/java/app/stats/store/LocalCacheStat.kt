/*
 * Records whether the local cache is on, plus optional collection settings. PendingStatStore reads
 * back a stored copy of this stat and merges it with a new one, so the latest non-null values
 * build up under one key. toJson nests the settings as "collection_interface" inside "data" on top
 * of the JSON from Stat.
 */
package app.stats.store

import android.support.v4.media.session.a_2
import com.google.android.gms.internal.measurement.i1_2
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

internal data class LocalCacheStat(
    @SerializedName("useLocalCache") val useLocalCache: Boolean,
    @SerializedName("collectionInterfaceStat") val collectionInterfaceStat: CollectionInterfaceStat? = null,
    @SerializedName("timestamp") private val timestamp: Long = i1_2.v()
) : Stat(StatType.FEATURE_LOCAL_CACHE, timestamp) {
    override fun toJson(): JsonObject {
        val jsonObject = JsonObject()

        jsonObject.addProperty("use_local_cache", useLocalCache)
        // The nested object exists only when collection settings are present; otherwise a null
        // value is passed for "collection_interface".
        val collectionInterfaceStat = collectionInterfaceStat?.let {
            JsonObject().apply {
                a_2.g(this, "group_channel", it.useGroupChannelCollection)
                a_2.g(this, "message", it.useMessageCollection)
                // The policy key is written only when a policy is set, unlike the two boolean keys
                // above.
                it.messageInitPolicy?.let { policy -> a_2.g(this, "message_init_policy", policy.toString()) }
            }
        }

        a_2.g(jsonObject, "collection_interface", collectionInterfaceStat)

        val baseJson = super.toJson()
        baseJson.add("data", jsonObject)

        return baseJson
    }

    /**
     * Returns a new stat in which the incoming stat's non-null settings win. For example, if this
     * stat has group=true and message=null and the incoming one has group=null and message=false,
     * the result has group=true and message=false.
     */
    fun merge(stat: Stat): LocalCacheStat {
        // A stat of any other type leaves this one unchanged.
        if (stat !is LocalCacheStat) {
            return copy()
        }

        // With no settings on either side, this stat's own useLocalCache is kept and the incoming
        // value is ignored.
        if (collectionInterfaceStat == null && stat.collectionInterfaceStat == null) {
            return copy()
        }

        val interfaceStat = CollectionInterfaceStat(
            useGroupChannelCollection = stat.collectionInterfaceStat?.useGroupChannelCollection
                ?: collectionInterfaceStat?.useGroupChannelCollection,
            useMessageCollection = stat.collectionInterfaceStat?.useMessageCollection
                ?: collectionInterfaceStat?.useMessageCollection,
            messageInitPolicy = stat.collectionInterfaceStat?.messageInitPolicy ?: collectionInterfaceStat?.messageInitPolicy
        )

        // useLocalCache always comes from the incoming stat once settings exist on either side.
        return copy(useLocalCache = stat.useLocalCache, collectionInterfaceStat = interfaceStat)
    }

}
