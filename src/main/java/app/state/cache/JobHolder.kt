/*
 * Acts as a one-element modifier that coroutines can wait on; a set finished flag makes await
 * return at once, and foldIn and all apply their function to this element alone.
 */
package app.state.cache

import androidx.fragment.app.A0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import modifier.Modifier
import modifier.ModifierElement

// Suspends until resumed, then resumes the waiter it replaced
class JobHolder : ModifierElement {
    var finished: Boolean = false
    var pending: Continuation<Unit>? = null

    suspend fun await() {
        if (this.finished) return

        val upstream = this.pending
        suspendCoroutine<Unit> { this.pending = it }
        // This runs only after this waiter is resumed, so a chain of waiters wakes newest first.
        upstream?.resume(Unit)
    }

    override fun then(other: Modifier): Modifier =
        A0_2.b(this, other)

    override fun <R> foldIn(initial: R, operation: (R, ModifierElement) -> R): R =
        operation.invoke(initial, this)

    override fun all(predicate: (ModifierElement) -> Boolean): Boolean =
        predicate.invoke(this)
}
