/*
 * Holds three nullable collection settings that LocalCacheStat merges field by field and writes as
 * a nested JSON object.
 */
package app.stats.store

import com.google.gson.annotations.SerializedName

internal data class CollectionInterfaceStat(
    @SerializedName("useGroupChannelCollection") val useGroupChannelCollection: Boolean?,
    @SerializedName("useMessageCollection") val useMessageCollection: Boolean?,
    @SerializedName("messageInitPolicy") val messageInitPolicy: String?
) {
}
