/*
 * A suspend lambda that reports the outcome of saving the SMS text. It reads the captured
 * SmsMessageUiState once and passes either a fixed success message or the state's error text to
 * a_2.i0, with the flag 0. create and invoke each make a copy holding the same state and context;
 * invoke runs the body at once and returns Unit.
 */
package app.settings2;

import kotlin.text.StringsKt;
import android.content.Context;
import android.support.v4.media.session.a_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class SmsSaveToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SmsMessageUiState state;
    public final Context context;

    public SmsSaveToastCoroutine(SmsMessageUiState state, Context context, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.context = context;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SmsSaveToastCoroutine(state, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SmsSaveToastCoroutine smsSaveToastCoroutine = new SmsSaveToastCoroutine(this.state, this.context, continuation);
        Unit unit = Unit.INSTANCE;
        smsSaveToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the state is read.
        ResultKt.throwOnFailure(obj);
        SmsMessageUiState state = this.state;
        // shows the saved confirmation, otherwise the message when it is not blank
        if (state.isSuccess()) {
            a_2.i0(context, 0, "고객에게 발송할 SMS 문구가 저장되었습니다.");
        } else {
            String message = state.getError();
            // isBlank is true for empty or whitespace-only text, so an error of "  " leads to no
            // call, while "Timeout" is passed on unchanged.
            if (!StringsKt.isBlank(message)) {
                a_2.i0(context, 0, message);
            }
        }
        return Unit.INSTANCE;
    }

}
