package app.chat

import com.rendania.partners.model.Chat

/**
 * Newest chat first: by createdAt, then by id, both descending. The chat list is laid out from the
 * bottom, so index 0 is the latest message.
 */
class ChatComparator : Comparator<Chat> {
    override fun compare(a: Chat, b: Chat): Int = compareValuesBy(b, a, { it.createdAt }, { it.id })
}
