/*
 * Members and branches of EventDispatcher (an R8-merged flow collector) that copy library internals (Paging load-state
 * pipeline, kotlinx first()/AbortFlowException, data binding's WeakListener rebind); moved out unchanged and kept out of the build.
 */
package app.flow

import androidx.databinding.WeakListener
import app.cache.AutoResender
import app.derived.MutableChatState
import app.record.EventRecorder
import events.ChatErrorHandler
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * A collector whose emit behaviour is picked by kind, with owner cast on each value to the type
 * that kind acts on; kinds without a branch drop the value.
 */
class EventDispatcherLibraryCopies(val kind: Int, val owner: Any?) : FlowCollector<Any?> {

    constructor(channel: PipelineStage) : this(1, channel)

    /**
     * A ClosedSendChannelException is caught, so a closed channel loses this value without failing
     * the flow being collected.
     */
    suspend fun collectPipeline(value: LoadState) {
        try {
            (owner as PipelineStage).channel.send(value)
        } catch (e: ClosedSendChannelException) {
            // the receiving side is already closed; the value is dropped
        }
    }

    /**
     * The value is recorded only after the emit to the owner's shared flow returns, so a value
     * whose emit throws is never recorded.
     */
    suspend fun forwardIndexed(value: IndexedValue<Any?>) {
        val resender = owner as AutoResender
        (resender.sharedFlow as MutableSharedFlow<Any?>).emit(value)
        (resender.recorder as EventRecorder).record(value)
    }


    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> forwardIndexed(value as IndexedValue<Any?>)
            1 -> (owner as SendChannel<Any?>).send(value)
            2 -> collectPipeline(value as LoadState)
            6 -> (owner as MutableChatState).state.value = value as LoadStates
            7 -> {
                (owner as Ref.ObjectRef<Any?>).element = value
                // Kind 7 keeps only the first value: it stores it in the ref, then throws
                // AbortFlowException carrying this collector so the collecting code can recognise
                // its own abort and stop the upstream flow.
                throw AbortFlowException(this)
            }
            8 -> {
                // Kind 8 forwards a change to the binding the handler's listener holds weakly;
                // once get returns null, the listener is unregistered instead.
                val handler = owner as ChatErrorHandler
                val holder = handler.listener as WeakListener<*>
                val binding = holder.get() as ViewDataBinding?
                if (binding == null) holder.unregister()
                if (binding != null) {
                    val localFieldId = (handler.listener as WeakListener<*>).mLocalFieldId
                    val target = (handler.listener as WeakListener<*>).mTarget
                    // No rebind while the binding is registering a LiveData observer, and only
                    // when onFieldChange reports a change for localFieldId of target.
                    if (!binding.mInLiveDataRegisterObserver && binding.onFieldChange(localFieldId, 0, target)) binding.requestRebind()
                }
            }
        }
    }
}
