package app.settings2;

import android.content.Context;

import io.channel.com.bumptech.glide.c_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordChangeCoroutine extends SuspendLambda implements Function2 {

    public final CoroutineScope scope;
    public final Context context;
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
        // Only the continuation changes. The scope, context and callback are reused as they are.
        PasswordChangeCoroutine passwordChangeCoroutine = new PasswordChangeCoroutine(this.scope, this.context, this.callback, continuation);
        Unit unit = Unit.INSTANCE;
        passwordChangeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2.J(obj);
        dd.d_2 defaultScheduler = Wc.I_2.a;
        // the toast and the callback run on the main dispatcher
        Xc.d_2 mainDispatcher = bd.n_2.a;
        Function0 changePasswordCallback = this.callback;
        Context toastContext = this.context;
        // A null continuation is passed because the launched coroutine gets its own continuation
        // through create.
        PasswordChangeToastCoroutine passwordChangeToastCoroutine = new PasswordChangeToastCoroutine(toastContext, changePasswordCallback, null);
        // The work runs in the stored scope, not in the one given to invoke, so it is tied to that
        // scope's lifetime.
        Wc.B_2.t(this.scope, mainDispatcher, null, passwordChangeToastCoroutine, 2);
        return Unit.INSTANCE;
    }

}
