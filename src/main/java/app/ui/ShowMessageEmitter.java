/*
 * A two-argument coroutine block that hands a context, the number 0 and the shared state's message
 * to a helper. create copies the captured context and state into a new instance for each
 * continuation, and invoke runs that copy straight away with Unit as its input.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import kotlin.Unit;

public final class ShowMessageEmitter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final NumberFormatValidator state;

    public ShowMessageEmitter(Context context, NumberFormatValidator state, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowMessageEmitter(context, state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ShowMessageEmitter) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stops with the failure if the block was resumed with one, so the message is not handed
        // on.
        kotlin.ResultKt.throwOnFailure(result);
        android.support.v4.media.session.a_2.i0(
                context,
                0,
                state.message
        );
        return Unit.INSTANCE;
    }

}
