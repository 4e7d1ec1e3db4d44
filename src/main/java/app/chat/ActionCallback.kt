/*
 * Provides a fixed set of shared function objects of type (Any) -> Unit, each told apart by a
 * private integer kind. Invoking one only casts its argument to the type chosen for that kind and
 * discards the value. The call therefore either returns with no effect or throws
 * ClassCastException when the argument has another type.
 */
package app.chat

import com.sendbird.android.message.UserMessage
import chat.event.EventRecord
import app.exception.SendbirdException
import com.rendania.partners.model.Channel

/**
 * The constructor is private, so the fourteen companion instances are the only ones, with kind
 * values 0 through 13.
 */
class ActionCallback private constructor(private val kind: Int) : (Any) -> Unit {
    companion object {
        val CHANNEL_ACTION = ActionCallback(0)
        val STRING_ACTION = ActionCallback(1)
        val CHANNEL_ERROR_ACTION = ActionCallback(2)
        val BITMAP_ACTION = ActionCallback(3)
        val CHANNEL_STATE_ACTION = ActionCallback(4)
        val INT_ACTION = ActionCallback(5)
        val EXCEPTION_ACTION = ActionCallback(6)
        val MEMBER_ACTION = ActionCallback(7)
        val MESSAGE_ACTION = ActionCallback(8)
        val USER_ACTION = ActionCallback(9)
        val RESULT_ACTION = ActionCallback(10)
        val CHAT_LIST_ACTION = ActionCallback(11)
        val CHAT_UPDATE_ACTION = ActionCallback(12)
        val DEFAULT_ACTION = ActionCallback(13)
    }

    override fun invoke(p1: Any) {
        // Kind 13, DEFAULT_ACTION, has no branch of its own and falls to else, which expects a
        // SendbirdException just as kinds 3, 4, 7, 9, 10 and 12 do.
        when (kind) {
            0 -> (p1 as Channel)
            1 -> (p1 as String)
            2 -> (p1 as Channel)
            3 -> (p1 as SendbirdException)
            4 -> (p1 as SendbirdException)
            5 -> (p1 as Int)
            6 -> (p1 as Exception)
            7 -> (p1 as SendbirdException)
            8 -> (p1 as EventRecord)
            9 -> (p1 as SendbirdException)
            10 -> (p1 as SendbirdException)
            11 -> (p1 as UserMessage)
            12 -> (p1 as SendbirdException)
            else -> (p1 as SendbirdException)
        }
    }
}
