/*
 * Runs a block over every registered callback. It works from a copy taken under a lock, so
 * callbacks can change during iteration, and either calls the block directly or hands each call to
 * UiHelpers.postToUiThread.
 */
package app.worker

import app.dispatch.BaseDispatcher
import app.rendania.util.UiHelpers

class CallbackDispatcher(val async: Boolean) : BaseDispatcher<Any?>(3) {

    override fun forEach(block: (Any?) -> Unit) {
        val snapshot = synchronized(callbacks) { callbacks.values.toList() }
        for (entry in snapshot) {
            if (async) {
                UiHelpers.postToUiThread({ cb: Any? -> block(cb) }, entry.callback)
                continue
            }
            block(entry.callback)
        }
    }
}
