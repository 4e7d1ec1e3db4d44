/*
 * Finishes the chat activity with its channel URL when invoked; every kind makes the same call, so
 * kind changes nothing.
 */
package app.chat2

import com.rendania.partners.ui.main.chat.ChatActivity

class ActivityRefreshAction(private val activity: ChatActivity,  private val kind: Int,) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0-> activity.finishWithChannelUrl()
            1-> activity.finishWithChannelUrl()
            else -> {
                activity.finishWithChannelUrl()
            }
        }
    }
}
