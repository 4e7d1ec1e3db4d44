/*
 * Suspend lambda that collects the upstream flow into a PollOption wrapping a PollEvent bound to
 * the given AutoResender.
 */
package app.flow

import app.picker.AutoResender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectSuspendLambda(
    private val upstream: Flow<Any?>,
    private val resender: AutoResender,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        upstream.collect(PollOption(PollEvent(0, resender), kotlin.jvm.internal.y_2()))
    }
}
