/*
 * Wraps an upstream flow and chooses its collecting behaviour by mode: mode 0 feeds items to a
 * PagingEventHandler, mode 1 forwards items and routes any upstream failure to a suspend handler,
 * and any other mode feeds a TypingEventMapper. Each branch casts extra unchecked, so it must
 * match the mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import app.chat2.TypingEventMapper
import app.handler.PagingEventHandler
import com.rendania.partners.ui.main.chat.ChatViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

class CatchFlowOperator(
    private val upstream: Flow<Any?>,
    private val extra: Any?,
    private val mode: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                val emitter = PagingEventHandler(5, collector, extra as PageTransform)
                upstream.collect(emitter)
            }
            1 -> {
                // An upstream failure is handed to the handler together with the collector
                val error = upstream.catchImpl(collector)
                // A null result means the upstream finished without failing, so the handler runs
                // only on an upstream error.
                if (error != null) {
                    (extra as suspend (FlowCollector<Any?>, Throwable) -> Unit).invoke(collector, error)
                }
            }
            else -> {
                val mapper = TypingEventMapper(collector, extra as ChatViewModel, 0)
                upstream.collect(mapper)
            }
        }
    }
}
