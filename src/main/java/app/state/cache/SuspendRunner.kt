package app.state.cache

import kotlinx.coroutines.CoroutineScope

// Runs the source's suspending call for one index
class SuspendRunner(
    val source: DataTypeCompanion,
    val index: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; only the stored index matters.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        source.processIndex(index)
    }
}
