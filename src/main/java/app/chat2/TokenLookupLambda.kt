/*
 * Untyped one-argument lambdas are selected by caseIndex and exposed as three shared companion
 * instances.
 */
package app.chat2

import model.Member
import com.rendania.partners.db.PartnersDBApiHelper
import app.chat.ChatManager
import app.chat.ActionCallback

/**
 * Function1 lambdas: cases 0 and 1 return their Int argument,
 * case 2 hands the stored token to ChatManager.
 */
class TokenLookupLambda(
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Cases 0 and 1 are identical: a Number argument is truncated to Int, so 2.9 becomes 2,
        // and a non-Number argument throws ClassCastException.
        0 -> (p1 as Number).toInt()
        1 -> (p1 as Number).toInt()
        else -> {
            // This cast throws ClassCastException unless the argument is a Member.
            p1 as Member
            // The stored token is read with an empty-string default before it is registered.
            val token: String = PartnersDBApiHelper.getProperties("token", "")
            ChatManager.registerPushToken(token, ActionCallback.MESSAGE_ACTION, ActionCallback.USER_ACTION)
            Unit
        }
    }

    companion object {
        val zeroIndexed = TokenLookupLambda(caseIndex = 0)

        val oneIndexed = TokenLookupLambda(caseIndex = 1)

        val tokenLoader = TokenLookupLambda(caseIndex = 2)
    }
}
