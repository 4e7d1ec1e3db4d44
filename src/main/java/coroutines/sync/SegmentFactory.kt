/*
 * Builds SemaphoreSegment instances from id and predecessor, passing 0 third.
 */
package coroutines.sync

internal object SegmentFactory: (Long, SemaphoreSegment?) -> SemaphoreSegment {
  override fun invoke(id: Long, prev: SemaphoreSegment?) = SemaphoreSegment(id, prev, 0)
}
