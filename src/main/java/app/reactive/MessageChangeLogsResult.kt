/*
 * One changelog page: updated messages, deleted ids, paging token, newest timestamp.
 */
package app.reactive

import app.message.BaseMessage2

data class MessageChangeLogsResult(
    val updatedMessages: List<BaseMessage2>,
    val deletedMessageIds: List<Long>,
    val hasMore: Boolean,
    val token: String,
    val latestUpdatedTs: Long
)
