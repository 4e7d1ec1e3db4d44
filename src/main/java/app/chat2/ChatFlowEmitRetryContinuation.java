/*
 * Continuation used to resume ChatFlow.emit: it stores the result, sets the label's sign bit, then
 * calls emit again with itself.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ChatFlowEmitRetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatFlow owner;

    public ChatFlowEmitRetryContinuation(ChatFlow continuation, Continuation continuation2) {
        super(continuation2);
        this.owner = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 follows the coroutine convention that marks the label as a resumed call
        // rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
