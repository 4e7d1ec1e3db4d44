/*
 * Tracks subscribers by lending out slots from a lazily created array guarded by this object's
 * lock: acquireSlot claims one and releaseSlot returns it, each adjusting subscriberCount. A
 * SubscriptionCountFlow is created only when subscriptionCountStateFlow is first read, seeded with
 * the current count. After that, both methods change it by one outside the lock.
 */
package flow.slots

import flowslots.FlowSlot
import flowslots.SubscriptionCountFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Hands out slots from a growable array and tracks the number of subscribers.
 */
public abstract class AbstractSlotAllocator {
    public var subscriberCount: Int = 0
    private var nextSlotIndex = 0
    private var slots: Array<FlowSlot?>? = null
    private var subscriptionCount: SubscriptionCountFlow? = null

    public val subscriptionCountStateFlow: SubscriptionCountFlow
        get() = synchronized(this) {
            subscriptionCount
                ?: SubscriptionCountFlow(1, Int.MAX_VALUE, 2).also {
                    it.initialize(subscriberCount)
                    subscriptionCount = it
                }
        }

    public fun acquireSlot(): FlowSlot {
        var cachedSubscriptionCount: SubscriptionCountFlow? = null
        val slot = synchronized(this) {
            var freeSlots = slots
            when {
                freeSlots == null -> {
                    freeSlots = createSlotArray().also { slots = it }
                }

                // When every entry may be taken, the array doubles before the scan. For example,
                // two subscribers on a size-2 array give size 4, and the two new null entries are
                // filled by createSlot as the scan reaches them.
                subscriberCount >= freeSlots.size -> {
                    freeSlots = freeSlots.copyOf(2 * freeSlots.size)
                    slots = freeSlots
                }
            }
            // The scan starts where the last claim stopped and wraps to 0 at the end, ending only
            // when some slot's allocateLocked returns true.
            var index = nextSlotIndex
            while (true) {
                val awaiter = freeSlots[index] ?: createSlot().also { freeSlots[index] = it }
                if (++index >= freeSlots.size) index = 0
                if (awaiter.allocateLocked(this)) {
                    nextSlotIndex = index
                    subscriberCount++
                    cachedSubscriptionCount = subscriptionCount
                    return@synchronized awaiter
                }
            }
        }

        cachedSubscriptionCount?.increment(1)
        return slot
    }

    public fun releaseSlot(slot: FlowSlot) {
        var cachedSubscriptionCount: SubscriptionCountFlow? = null

        // Continuations returned by freeLocked are resumed only after the lock is released, so
        // resumed code never runs while holding it.
        val toResume: Array<Continuation<Unit>?> =
            synchronized(this) {
                subscriberCount--
                cachedSubscriptionCount = subscriptionCount
                if (subscriberCount == 0) nextSlotIndex = 0
                @Suppress("UNCHECKED_CAST")
                return@synchronized slot.freeLocked(this) as Array<Continuation<Unit>?>
            }
        for (cont in toResume) {
            cont?.resume(Unit)
        }

        cachedSubscriptionCount?.increment(-1)
    }

    protected abstract fun createSlot(): FlowSlot

    protected abstract fun createSlotArray(): Array<FlowSlot?>
}
