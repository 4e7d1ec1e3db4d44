/*
 * Records one local-cache event for a channel and serializes it for upload. toJson builds the
 * event's own fields into a separate object and nests it under "data" in the JSON that StatBase
 * produces.
 */
package app.stats.store

import android.support.v4.media.session.a_2
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

internal data class LocalCacheEventStat(
    @SerializedName("channelUrl") val channelUrl: String,
    @SerializedName("startingPoint") val startingPoint: Long,
    @SerializedName("measuredOn") val measuredOn: LoadType,
    @SerializedName("event") val event: CacheResultType,
    @SerializedName("maxDbSize") val maxDbSize: Long,
    @SerializedName("messageInitPolicy") val messageInitPolicy: String?,
    @SerializedName("useLocalCache") val useLocalCache: Boolean,
    @SerializedName("collectionId") val collectionId: String?
) : StatBase(StatType.FEATURE_LOCAL_CACHE_EVENT) {
    override fun toJson(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("channel_url", channelUrl)
        jsonObject.addProperty("starting_point", startingPoint)
        // Enum constants are written by their name in lowercase rather than by ordinal, and so is
        // the message init policy.
        jsonObject.addProperty("measured_on", measuredOn.name.lowercase())
        jsonObject.addProperty("event", event.name.lowercase())
        jsonObject.addProperty("max_db_size", maxDbSize)
        a_2.g(jsonObject, "message_init_policy", messageInitPolicy?.lowercase())
        jsonObject.addProperty("use_local_cache", useLocalCache)
        a_2.g(jsonObject, "collection_id", collectionId)

        // The base JSON is built after the event fields, and the event object is attached to it as
        // a single "data" member.
        val baseJson = super.toJson()
        baseJson.add("data", jsonObject)
        return baseJson
    }
}
