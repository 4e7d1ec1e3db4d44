/*
 * Takes the resender's event store snapshot, starts the resender's job, then emits each snapshot
 * item in order.
 */
package app.flow

import app.picker.AutoResender
import kotlinx.coroutines.flow.FlowCollector

class FlattenListSuspend(private val resender: AutoResender) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val list = resender.eventStore.snapshot()
        resender.job.start()
        for (item in list) {
            collector.emit(item)
        }
    }
}
