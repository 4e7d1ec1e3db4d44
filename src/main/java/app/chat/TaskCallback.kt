package app.chat

import app.error.ChatException
import app.member.Member
import app.ui.detail.MultiActionLambda
import app.rendania.util.UiHelpers

/**
 * Delivers a member result according to t. When t is 0, f receives the error or s receives the
 * member. For any other value, s as a String, the member, the error and 10 go into a
 * MultiActionLambda, which UiHelpers.postToUiThread receives together with f.
 */
internal class TaskCallback(private val t: Int, private val f: Any, private val s: Any) {
    fun onResult(member: Member?, e: ChatException?) {
        when(t) {
            0 -> {
                if (e != null) {
                    (f as (ChatException) -> Unit).invoke(e)
                } else {
                    (s as (Member) -> Unit).invoke(member!!)
                }
            }

            else -> {
                UiHelpers.postToUiThread(MultiActionLambda((s as String), member, e, 10), (f as TaskCallback))
            }
        }
    }
}
