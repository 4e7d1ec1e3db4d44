/*
 * Runs a one-step coroutine that passes a context and the message of a PlanUiState to a_2.i0, with
 * 0 as the middle argument. create copies the captured context and event into a new instance for
 * each completion. invoke builds that instance, runs its body at once and returns Unit.
 */
package app.plan;

import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final PlanUiState $event;

    public ShowMessageCoroutine(Context context, PlanUiState planUiState, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$event = planUiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ShowMessageCoroutine(this.$context, this.$event, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowMessageCoroutine coroutine = (ShowMessageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before the message is read.
        kotlin.ResultKt.throwOnFailure(obj);
        String string = this.$event.message;
        android.support.v4.media.session.a_2.i0(this.$context, 0, string);
        return Unit.INSTANCE;
    }
}
