/*
 * Keeps P_2 nodes in an array-backed binary min-heap ordered by compareTo. Each node records its
 * own slot in d, so it can be removed from the middle of the heap in logarithmic time. add, remove
 * and peek lock on the heap instance, while removeAt, siftUp and swap take no lock and are reached
 * here from inside those locked calls. The count is held in the volatile _size and changes only
 * through SIZE_UPDATER.
 */
package app.ui.detail

import Wc.P_2
import Wc.Q_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public open class PriorityHeap {
    @JvmField
    var heap: Array<P_2?>? = null

    @Volatile
    private var _size = 0

    /**
     * Returns the element at the root of the heap, or `null` if there is none.
     */
    public fun peek(): P_2? = synchronized(this) { heap?.get(0) }

    /**
     * Capacity starts at 4 and doubles when the array is full, so the fifth add copies into an
     * 8-slot array.
     */
    public fun add(node: P_2) = synchronized(this) {
        node.e(this as Q_2)
        val heap = this.heap.let {
            when {
                it == null -> arrayOfNulls<P_2>(4).also { array -> this.heap = array }
                SIZE_UPDATER.get(this) >= it.size -> it.copyOf(SIZE_UPDATER.get(this) * 2)
                    .also { array ->
                        this.heap = array
                    }
                else -> it
            }
        }

        // The node takes the first free slot and then rises while it is smaller than its parent.
        val index = SIZE_UPDATER.getAndIncrement(this)
        heap[index] = node
        node.d = index
        siftUp(index)
    }

    public fun remove(node: P_2) = synchronized(this) {
        // Acts only when node.b() is non-null, and d must then be the node's current slot.
        if (node.b() != null) removeAt(node.d)
    }

    /**
     * Swaps the last element into index, restores order upward or downward, then clears and
     * returns the element in the old last slot. That element is the one originally at index, and
     * its d becomes -1.
     */
    public fun removeAt(index: Int): P_2 {
        val heap = heap!!
        SIZE_UPDATER.decrementAndGet(this)
        if (index < SIZE_UPDATER.get(this)) {
            swap(index, SIZE_UPDATER.get(this))
            var i = index
            var j = (i - 1) / 2
            if (i > 0) {
                // A moved element that beats its parent can only need to rise, so the downward
                // pass is skipped.
                if (heap[i]!!.compareTo(heap[j]!!) < 0) {
                    swap(i, j)
                    siftUp(j)
                    return heap[SIZE_UPDATER.get(this)]!!.apply {
                        this.e(null)
                        d = -1
                        heap[SIZE_UPDATER.get(this@PriorityHeap)] = null
                    }
                }
            }
            // The element sinks, swapping with the smaller child at 2i+1 or 2i+2 until neither
            // child is smaller.
            while (true) {
                j = 2 * i + 1
                if (j >= SIZE_UPDATER.get(this)) break

                // Select child with lesser priority
                if (j + 1 < SIZE_UPDATER.get(this) && heap[j + 1]!!.compareTo(heap[j]!!) < 0) j++

                // Push item down
                if (heap[i]!!.compareTo(heap[j]!!) <= 0) break

                swap(i, j)
                i = j // down to the next level
            }
        }

        return heap[SIZE_UPDATER.get(this)]!!.apply {
            this.e(null)
            d = -1
            heap[SIZE_UPDATER.get(this@PriorityHeap)] = null
        }
    }

    public fun siftUp(theIndex: Int) {
        val thisHeap = heap!!
        var index = theIndex
        while (index > 0) {
            val parentIndex = (index - 1) / 2
            if (thisHeap[parentIndex]!!.compareTo(thisHeap[index]!!) <= 0) return
            swap(index, parentIndex)
            index = parentIndex
        }
    }

    /**
     * Rewrites d on both nodes, so that every node's d keeps matching its slot, which removeAt
     * depends on.
     */
    public fun swap(i: Int, j: Int) {
        val thisHeap = heap!!
        val tmp = thisHeap[i]
        thisHeap[i] = thisHeap[j]
        thisHeap[j] = tmp
        thisHeap[i]!!.d = i
        thisHeap[j]!!.d = j
    }

    public companion object {
        @JvmField
        public val SIZE_UPDATER: AtomicIntegerFieldUpdater<PriorityHeap> =
            AtomicIntegerFieldUpdater.newUpdater(PriorityHeap::class.java, "_size")
    }
}
