/*
 * Cancellation callback for a lock waiter; the cause is ignored, and both branches end by passing
 * the waiter's owner to cancelWaiter.
 */
package coroutines.sync

class CancelHandler(
    private val owner: OwnerLock,
    private val continuation: Waiter,
    // 0: 소유자 해제만, 그 외: 소유자 기록 후 해제
    private val mode: Int
): (Throwable) -> Unit {
    override fun invoke(cause: Throwable) = when (mode) {
        0 -> {
            owner.cancelWaiter(continuation.owner)
        }
        else -> {
            OwnerLock.updater.set(owner, continuation.owner)
            owner.cancelWaiter(continuation.owner)
        }
    }

}
