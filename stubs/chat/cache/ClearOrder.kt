/*
 * Stands in for the Sendbird Chat SDK's CachedDataClearOrder (com.sendbird.sdk:sendbird-chat, not
 * served here), under the name the app uses: the order in which the local cache drops data when full.
 */
package chat.cache

enum class ClearOrder {
    MESSAGE_COLLECTION_ACCESSED_AT,
    CUSTOM,
}
