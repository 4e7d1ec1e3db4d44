/*
 * A two-argument coroutine block that reports how many entries the shared state holds by passing
 * that count to a callback. invoke builds a fresh copy bound to the given continuation and runs it
 * at once.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class CountEmitter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 callback;
    public final NumberFormatValidator state;

    public CountEmitter(Function1 callback, NumberFormatValidator state, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CountEmitter(callback, state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((CountEmitter) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        // The count is read when the block runs, not when it is created.
        var count = new Integer(state.entries.size());
        callback.invoke(count);
        return Unit.INSTANCE;
    }

}
