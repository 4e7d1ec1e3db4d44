/*
 * One synced page of channels with the query's token and hasNext.
 */
package app.reactive

import chat.channel.BaseChannel

data class ChannelSyncResult(val urlList: List<BaseChannel>, val token: String, val hasNext: Boolean)
