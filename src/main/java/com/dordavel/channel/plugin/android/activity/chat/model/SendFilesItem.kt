/*
 * Describes a pending upload of one or more picked files in a chat, and derives the file count,
 * first name and first URI once at construction. Its type and primary key follow the sending
 * state. The two recreate methods copy it either as a fresh attempt or as the same request in a
 * new state.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import android.net.Uri
import com.dordavel.channel.plugin.android.activity.chat.type.ContentType
import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.enumerate.SendingState
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem
import com.dordavel.channel.plugin.android.util.Utils

class SendFilesItem(
    chatId: String?,
    page: String?,
    val files: List<FileItem>,
    createdAt: Long = System.currentTimeMillis(),
    requestId: String = Utils.generateRequestId(createdAt),
    sendingState: SendingState = SendingState.WAITING
) : SendItem(chatId, page, createdAt, requestId, sendingState) {
    val filesCount: Int
    val firstFileName: String
    val firstFileUri: Uri
    fun getIndexOfFileName(fileName: String): Int {
        return files.indexOfFirst { it.name == fileName }
    }

    override fun getContentType(): ContentType =
        ContentType.FILE

    /**
     * createdAt and requestId are omitted, so the defaults give a new timestamp and a request ID
     * generated from it.
     */
    override fun recreate(): SendItem {
        return SendFilesItem(chatId, page, files, sendingState = SendingState.WAITING)
    }

    override fun recreateWithSendingStateOf(newState: SendingState): SendItem {
        // Keeps createdAt and requestId, so only the state differs.
        return SendFilesItem(chatId, page, files, createdAt, requestId, newState)
    }

    override fun shouldShowTempMessage(): Boolean {
        return false
    }

    /**
     * A failed upload gets Long.MAX_VALUE - 1, one below the key of an in-progress upload.
     */
    override fun getPrimaryKey(): Long =
        if (state === SendingState.FAIL) Long.MAX_VALUE - 1 else Long.MAX_VALUE

    override fun getType(): MessageType =
        if (state === SendingState.FAIL) MessageType.FAILED_FILE else MessageType.SENDING_FILE

    fun hasMultipleFiles(): Boolean =
        !hasSingleFile()

    fun hasSingleFile(): Boolean =
        filesCount == 1

    init {
        filesCount = files.size
        firstFileName = files.firstOrNull()?.name ?: ""
        // files must be non-empty, because first() throws NoSuchElementException otherwise.
        firstFileUri = files.first().uri
    }
}
