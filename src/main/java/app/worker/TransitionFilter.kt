/*
 * Picks out the upsert results whose transition ended in success, and returns their payloads in
 * their original order.
 */
package app.worker

import app.storage.StateTransition
import app.storage.UpsertResult

val SUCCEEDED_STATES: Set<StateTransition> = setOf(
    StateTransition.PENDING_TO_SUCCEEDED,
    StateTransition.FAILED_TO_SUCCEEDED,
)

fun List<UpsertResult>.collectSucceeded(): List<Any?> =
    filter { it.transition in SUCCEEDED_STATES }.map { it.payload }
