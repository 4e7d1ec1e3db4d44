/*
 * Wraps a source message as a chat entry for a language change (the current and requested
 * language, a confirmation flag and the selectable languages), with type and secondary key fixed
 * to LANGUAGE_CHANGE_LOG.
 */
package com.dordavel.channel.plugin.android.activity.chat.model

import com.dordavel.channel.plugin.android.activity.chat.type.MessageType
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.Message

data class ChatLanguageChangeLogItem(
    private val originMessage: Message,
    val actualCurrentLanguageName: String,
    val actualCurrentLanguageCode: String,
    val expectedChangeLanguageCode: String,
    val expectedChangeLanguageName: String,
    val isConfirm: Boolean,
    val availableLanguages: List<Language>
) : MessageItem {
    override fun getType(): MessageType {
        return MessageType.LANGUAGE_CHANGE_LOG
    }

    /**
     * The key is one past the source message's creation time, so 1000 becomes 1001.
     */
    override fun getPrimaryKey(): Long =
        originMessage.createdAt + 1

    override fun getSecondaryKey(): String =
        MessageType.LANGUAGE_CHANGE_LOG.name
}
