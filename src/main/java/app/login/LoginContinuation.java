/*
 * Keeps the suspended state of LoginFlowCollector.emit, which holds an Authentication. The L$
 * fields and label carry emit's locals and resume point across suspensions, and invokeSuspend
 * re-enters emit with this same object.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import com.rendania.partners.data.authentication.Authentication;
import com.rendania.partners.ui.login.LoginViewModel;

public final class LoginContinuation extends ContinuationImpl {
    public LoginFlowCollector L$0;
    public Object L$1;
    public Object L$2;
    public LoginViewModel L$3;
    public Authentication L$4;
    /**
     * Receives the value the suspension resumed with, before emit is re-entered.
     */
    public Object result;
    public int label;
    public final LoginFlowCollector this$0;

    public LoginContinuation(LoginFlowCollector loginFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = loginFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resume rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(new yc.h_2(null), this);
    }
}
