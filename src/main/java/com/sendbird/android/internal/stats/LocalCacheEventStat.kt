/*
 * Records one local cache event for a channel as a stat of the local cache event feature and turns
 * it into JSON. toJson builds a snake_case data object from the fields. It then nests that object
 * under the key data in the JSON that DefaultStat.toJson returns.
 */
package com.sendbird.android.internal.stats

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

internal data class LocalCacheEventStat(
    @SerializedName("channelUrl") private val channelUrl: String,
    @SerializedName("startingPoint") private val startingPoint: Long,
    @SerializedName("measuredOn") internal val measuredOn: MeasuredOn,
    @SerializedName("event") internal val event: EventType,
    @SerializedName("maxDbSize") private val maxDbSize: Long,
    @SerializedName("messageInitPolicy") private val messageInitPolicy: MessageInitPolicy?,
    @SerializedName("useLocalCache") private val useLocalCache: Boolean,
    @SerializedName("collectionId") private val collectionId: String? = null
) : DefaultStat(feature = StatFeature.FEATURE_LOCAL_CACHE_EVENT) {
    override fun toJson(): JsonObject {
        val dataObj = JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("starting_point", startingPoint)
            // Enum fields are written as their lowercase constant names.
            addProperty("measured_on", measuredOn.name.lowercase())
            addProperty("event", event.name.lowercase())
            addProperty("max_db_size", maxDbSize)
            addNullableProperty("message_init_policy", messageInitPolicy?.name?.lowercase())
            addProperty("use_local_cache", useLocalCache)
            addNullableProperty("collection_id", collectionId)
        }

        // The data object is added to the JSON from the parent class, alongside whatever that JSON
        // already holds.
        return super.toJson().apply { add("data", dataObj) }
    }
}
