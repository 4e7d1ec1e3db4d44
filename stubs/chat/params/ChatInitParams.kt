/*
 * Stands in for the Sendbird Chat SDK's InitParams (com.sendbird.sdk:sendbird-chat, not served here),
 * under the name ChatManager uses: what SendbirdChat.init is given.
 */
package chat.params

import android.content.Context
import chat.cache.LocalCacheConfig
import chat.config.ChatOptions
import chat.sdk.ExternalLogLevel

class ChatInitParams(
    val appId: String,
    val context: Context,
    val useCaching: Boolean,
    val logLevel: ExternalLogLevel,
    val isForeground: Boolean,
    val appVersion: String?,
    val localCacheConfig: LocalCacheConfig,
    val needsSynchronous: Boolean,
) {
    var options: ChatOptions? = null
    var extension: Any? = null
}
