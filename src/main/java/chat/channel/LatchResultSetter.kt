/*
 * Does the same latch handoff for multiple-files messages: the result pair is stored in the shared
 * ref before countDown, so the thread that was waiting sees it once released.
 */
package chat.channel

import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import app.exception.ChatException
import app.message.MultipleFilesMessage

private class LatchResultSetter(
        private val result: Ref.ObjectRef<Pair<MultipleFilesMessage?, ChatException?>>,
        private val lock: CountDownLatch
) {
    fun onResult(message: MultipleFilesMessage?, e: ChatException?) {
        result.element = Pair(message, e)
        lock.countDown()
    }
}
