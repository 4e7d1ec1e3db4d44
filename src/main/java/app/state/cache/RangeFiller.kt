/*
 * Applied to each interval, records the key of every index in cp..cp2 that the interval covers,
 * both in a key-to-index map and in a key array shifted by chunk.offset.
 */
package app.state.cache

import collection.KeyIndexMap
import indexing.KeyArray
import kotlin.math.max
import kotlin.math.min

class RangeFiller(
    val cp: Int,
    val cp2: Int, // end of range
    val fanGroup: KeyIndexMap,
    val chunk: KeyArray
) : (IndexedInterval) -> Unit {
    override fun invoke(p1: IndexedInterval) {
        val localCache = p1.value as IntervalContent
        val map = localCache.key
        val offset = p1.startIndex
        val pageSize = p1.size

        // Store the keys of this interval that fall inside cp..cp2 into the map and the chunk
        for (cp in max(cp, offset)..min(cp2, offset + pageSize - 1)) {
            // Indices are local to the interval: with start 10, size 5 and range 12..20 the loop
            // covers 12..14 and asks the key function for 2..4, using a PollStatusParser of the
            // absolute index when no key is given.
            val localKey = map?.invoke(cp - offset) ?: PollStatusParser(cp)

            var index = fanGroup.findIndex(localKey)
            // A negative result is inverted to get the slot to write, e.g. -3 gives slot 2.
            if (index < 0) {
                val id = index.inv()
                fanGroup.keys[id] = localKey
                fanGroup.values[id] = cp
            } else {
                fanGroup.keys[index] = localKey
                fanGroup.values[index] = cp
            }

            (chunk.keys as Array<Any?>)[cp - chunk.offset] = localKey
        }
    }
}
