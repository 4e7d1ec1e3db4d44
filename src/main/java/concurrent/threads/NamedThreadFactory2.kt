/*
 * Creates threads named by one of four schemes. Three of them number threads from an AtomicInteger
 * counter; the fourth, chosen by the delegate constructor, renames threads made by a wrapped
 * factory.
 */
package concurrent.threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** [ThreadFactory] that names its threads; the type selects the naming scheme. */
class NamedThreadFactory : ThreadFactory {

    private val type: Int

    /** Thread number counter, or the wrapped factory for the evictor type. */
    private val counter: Any

    constructor(type: Int) {
        this.type = type
        // Types 0 and 1 count from 1 and type 2 from 0, so the first threads are named
        // ModernAsyncTask #1 and arch_disk_io_0. getAndIncrement gives concurrent calls distinct
        // numbers.
        counter = when (type) {
            1 -> AtomicInteger(1)
            2 -> AtomicInteger(0)
            else -> AtomicInteger(1)
        }
    }

    override fun newThread(r: Runnable): Thread {
        return when (type) {
            0 -> Thread(r, "ModernAsyncTask #${(counter as AtomicInteger).getAndIncrement()}")
            1 -> Thread(r, "TranscoderThread #${(counter as AtomicInteger).getAndIncrement()}")
            2 -> {
                val thread = Thread(r)
                thread.name = "arch_disk_io_" + (counter as AtomicInteger).getAndIncrement()
                thread
            }
            else -> {
                // Keeps the delegate's name and adds a suffix, so a thread named X becomes X
                // (Evictor).
                val thread = (counter as ThreadFactory).newThread(r)
                thread.name = thread.name + " (Evictor)"
                thread
            }
        }
    }

    constructor(delegate: ThreadFactory) {
        type = 3
        counter = delegate
    }
}
