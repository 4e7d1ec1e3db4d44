/*
 * A two-argument suspend lambda that, when run, launches a PasswordChangeToastCoroutine in its
 * captured scope on the main dispatcher. The captured context and callback pass to that coroutine.
 * create and invoke each build a fresh copy with the same scope, context and callback and a new
 * continuation; invoke then runs the body directly. The body does not wait for the launched
 * coroutine and returns Unit as soon as launch has scheduled it.
 */
package app.settings2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The child coroutine is launched in this scope, so cancelling the scope also cancels it.
     */
    public final CoroutineScope scope;
    public final Context context;
    /**
     * Passed on to the launched coroutine and never called here.
     */
    public final Function0 callback;

    public PasswordChangeCoroutine(CoroutineScope coroutineScope, Context context, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.context = context;
        this.callback = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineScope coroutineScope = this.scope;
        Context context = this.context;
        Function0 function0 = this.callback;
        return new PasswordChangeCoroutine(coroutineScope, context, function0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        PasswordChangeCoroutine passwordChangeCoroutine = new PasswordChangeCoroutine(this.scope, this.context, this.callback, continuation);
        Unit unit = Unit.INSTANCE;
        passwordChangeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure result, so nothing is launched in that case.
        ResultKt.throwOnFailure(obj);
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        // the toast and the callback run on the main dispatcher
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        Function0 changePasswordCallback = this.callback;
        Context toastContext = this.context;
        PasswordChangeToastCoroutine passwordChangeToastCoroutine = new PasswordChangeToastCoroutine(toastContext, changePasswordCallback, null);
        // With CoroutineStart.DEFAULT the child is scheduled at once; if the scope is already
        // cancelled, its body never runs.
        BuildersKt.launch(this.scope, mainDispatcher, CoroutineStart.DEFAULT, passwordChangeToastCoroutine);
        return Unit.INSTANCE;
    }

}
