/*
 * Stands in for the Sendbird Chat SDK's User (com.sendbird.sdk:sendbird-chat, not served here): a chat
 * user as the stand-in chat server (chat.sdk.ChatServer) knows it.
 */
package com.sendbird.android.user

open class User(val userId: String, val nickname: String, val profileUrl: String) {
    override fun toString(): String = "User(userId=$userId, nickname=$nickname)"
}
