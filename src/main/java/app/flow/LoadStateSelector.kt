/*
 * Picks one of two load states: the higher rank wins, and on equal rank GroupChannel.takesPriority
 * with both keys and the load type decides. Example: rank 2 beats rank 1.
 */
package app.flow

class LoadStateSelector(private val loadType: LoadType) : suspend (LoadState, LoadState) -> LoadState {

    override suspend fun invoke(previous: LoadState, current: LoadState): LoadState {
        val currentWins = if (current.rank > previous.rank) {
            true
        } else {
            if (current.rank < previous.rank) {
                false
            } else {
                GroupChannel.takesPriority(current.key, previous.key, loadType)
            }
        }
        return if (currentWins) current else previous
    }
}
