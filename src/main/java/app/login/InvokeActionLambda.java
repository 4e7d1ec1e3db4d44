/*
 * Adapts a no-argument Function0 into a two-parameter suspend lambda. Each call to invoke builds a
 * fresh instance bound to the given continuation, then runs the action once and completes with
 * Unit.
 */
package app.login;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class InvokeActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $action;

    public InvokeActionLambda(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeActionLambda(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument reaches create but is never stored, so it has no effect.
        return ((InvokeActionLambda) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before the action runs.
        ResultKt.throwOnFailure(obj);
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
