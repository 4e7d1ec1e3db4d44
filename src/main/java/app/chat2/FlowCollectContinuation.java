/*
 * Continuation that resumes ChannelKeyboardCollector.publishTyping after suspension: it saves the
 * result, sets the label's top bit and calls publishTyping again with itself and a null value.
 */
package app.chat2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelKeyboardCollector flow;

    public FlowCollectContinuation(ChannelKeyboardCollector continuation, Continuation continuation2) {
        super(continuation2);
        this.flow = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.publishTyping(null, this);
    }
}
