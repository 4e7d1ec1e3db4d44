/*
 * Models one chat-screen item as a sealed type with two variants: a plain message and a file
 * message. Both carry the same sender, time and text fields and keep the BaseMessage they belong
 * to. The display flags isFirst, isLast, isRead and isShowDate are vars, so they can be set in
 * place after items are created, without building new objects.
 */
package com.rendania.partners.model

import app.message.BaseMessage

sealed interface Chat {
    val id: Long
    val userId: String
    val nickName: String
    val profileUrl: String
    val customType: String
    val createdAt: Long
    val isMe: Boolean
    val message: String
    /**
     * These flags are data-class constructor properties, so changing one also changes the item's
     * equals and hashCode.
     */
    var isFirst: Boolean
    var isLast: Boolean
    var isRead: Boolean
    var isShowDate: Boolean //날짜 표시 여부
    val baseMessage: BaseMessage

    data class UserChat(
        override val id: Long,
        override val userId: String,
        override val nickName: String,
        override val profileUrl: String,
        override val customType: String,
        override val createdAt: Long,
        override val isMe: Boolean,
        override val message: String,
        override var isFirst: Boolean = false,
        override var isLast: Boolean = false,
        override var isRead: Boolean = false,
        override var isShowDate: Boolean = false,
        override val baseMessage: BaseMessage
    ) : Chat

    /**
     * Adds file metadata; progress and both paths stay mutable so transfer state can be updated on
     * the existing item.
     */
    data class FileChat(
        override val id: Long,
        override val userId: String,
        override val nickName: String,
        override val profileUrl: String,
        override val customType: String,
        override val createdAt: Long,
        override val isMe: Boolean,
        override val message: String,
        val fileUrl: String,
        val fileName: String,
        val fileSize: Int,
        var progress: Int,
        var originPath: String,
        var downloadPath: String,
        val resolution: Resolution,
        override var isFirst: Boolean = false,
        override var isLast: Boolean = false,
        override var isRead: Boolean = false,
        override var isShowDate: Boolean = false,
        override val baseMessage: BaseMessage
    ) : Chat

}
