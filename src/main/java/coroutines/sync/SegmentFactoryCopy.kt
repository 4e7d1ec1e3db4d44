/*
 * Creates a SemaphoreSegment linked to prev with id and 0.
 */
package coroutines.sync

internal object SegmentFactoryCopy: (Long, SemaphoreSegment?) -> SemaphoreSegment {
  override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
