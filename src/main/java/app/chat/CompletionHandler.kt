/*
 * Turns a chat flow result into calls on the objects held in f and s, chosen by t. When t is 0, f
 * receives the error or s receives the flow. For any other value, the flow and error pair is
 * stored in f as an ObjectRef and the CountDownLatch in s is counted down, so a thread awaiting
 * that latch can then read the pair.
 */
package app.chat

import app.error.ChatException
import app.handler.ChatFlowCallback
import app.message.ChatFlow

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class CompletionHandler(private val t: Int, private val f: Any, private val s: Any) : ChatFlowCallback {

    override fun onResult(flow: ChatFlow?, error: ChatException?) {
        when(t) {
            0 -> {
                if (error != null) {
                    (f as (ChatException) -> Unit).invoke(error)
                } else {
                    (s as (ChatFlow) -> Unit).invoke(flow!!)
                }
            }

            else -> {
                (f as Ref.ObjectRef<Pair<ChatFlow?, ChatException?>?>).element = Pair(flow, error)
                (s as CountDownLatch).countDown()
            }
        }
    }
}
