/*
 * Hands the result of a callback-based file message send to a waiting thread: onResult stores the
 * message and the error in the shared ref, then counts down the latch. Storing comes first so that
 * a thread released by await reads the pair.
 */
package chat.channel

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import app.exception.ChatException
import app.handler.FileMessageHandler
import app.message.FileMessage

private class LatchResultListener(
        private val result: Ref.ObjectRef<Pair<FileMessage?, ChatException?>>,
        private val lock: CountDownLatch
) : FileMessageHandler {
    override fun onResult(message: FileMessage?, e: ChatException?) {
        result.element = Pair(message, e)
        lock.countDown()
    }
}
