/*
 * Wraps a Function0 as a two-parameter suspend lambda with the same behaviour as
 * InvokeActionLambda. invoke goes through create to get a new instance tied to the continuation,
 * and invokeSuspend then runs the stored action exactly once.
 */
package app.login;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class InvokeActionLambdaAlt extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 action;

    public InvokeActionLambdaAlt(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeActionLambdaAlt(action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The receiver argument is dropped; the new instance keeps only the action and the
        // continuation.
        return ((InvokeActionLambdaAlt) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value holds a failure, its exception is thrown and the action is skipped.
        ResultKt.throwOnFailure(obj);
        // The action's return value is ignored, and Unit.INSTANCE is always returned.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
