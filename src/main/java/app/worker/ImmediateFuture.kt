/*
 * A Future that is complete from construction. Both get overloads return the stored value at once,
 * the timeout is ignored, and cancel always fails.
 */
package app.worker

import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class ImmediateFuture<V>(val value: V) : Future<V> {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = false

    override fun get(): V = value

    override fun isCancelled(): Boolean = false

    override fun isDone(): Boolean = true

    override fun get(timeout: Long, unit: TimeUnit): V = value
}
