/*
 * The suspend lambda body that PasswordChangeCoroutine launches on the main dispatcher: it calls
 * a_2.i0 with the context, the flag 1 and a fixed message, then runs the onDone callback. create
 * and invoke copy both captured fields with a new continuation; invoke runs the body at once.
 */
package app.settings2;

import android.content.Context;
import android.support.v4.media.session.a_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PasswordChangeToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    /**
     * Runs only after a_2.i0 returns; if that call throws, onDone is skipped.
     */
    public final Function0 onDone;

    public PasswordChangeToastCoroutine(Context context, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.onDone = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The obj argument is not used; only the two captured fields are carried over.
        return new PasswordChangeToastCoroutine(this.context, this.onDone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        PasswordChangeToastCoroutine passwordChangeToastCoroutine = new PasswordChangeToastCoroutine(this.context, this.onDone, continuation);
        Unit unit = Unit.INSTANCE;
        passwordChangeToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so neither a_2.i0 nor onDone is reached.
        ResultKt.throwOnFailure(obj);
        a_2.i0(this.context, 1, "비밀번호 변경이 완료되었습니다.");
        this.onDone.invoke();
        return Unit.INSTANCE;
    }

}
