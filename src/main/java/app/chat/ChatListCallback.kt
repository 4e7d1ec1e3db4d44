/*
 * Converts a loaded list of messages into Chat models, then passes the whole list to onChatsLoaded
 * in a single call.
 */
package app.chat

import app.message.BaseMessage2
import chat.channel.GroupChannel
import com.rendania.partners.model.Chat

class ChatListCallback(
    private val onChatsLoaded: Function1<List<Chat>, Unit>,
    private val readStatusChecker: GroupChannel,
    private val kind: Int
) : (List<BaseMessage2>) -> Unit {
    override fun invoke(p1: List<BaseMessage2>) {
        val source = p1
        // Presized to the input length; an empty input still invokes onChatsLoaded, with an empty
        // list.
        val destination = ArrayList<Chat>(source.size)
        for (item in source) {
            val chat = ChatUtils.toChat(item)
            // A message counts as read only when countReadersBehind on the given GroupChannel
            // returns zero for it.
            chat.isRead = readStatusChecker.countReadersBehind(item) == 0
            destination.add(chat)
        }
        onChatsLoaded.invoke(destination)
    }
}
