/*
 * Timestamp, Direction and Outcome, with a loopCount that can change.
 */
package app.reactive

import app.units.Outcome

internal data class MessageSyncData(
    val ts: Long,
    val direction: Direction,
    val maxLoopCountOrTargetTs: Outcome,
    var loopCount: Int,
)
