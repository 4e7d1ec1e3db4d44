/*
 * Coroutine body that takes one content item and the contract activity, and starts a second
 * coroutine on the IO dispatcher to import that item as a file. create copies the captured content
 * and activity into a new instance and records the scope it is given. invoke builds such an
 * instance and runs it at once. invokeSuspend then launches ImportFileContinuation into the
 * recorded scope.
 */
package app.album;

import kotlinx.coroutines.CoroutineStart;
import com.rendania.partners.data.Content;
import com.rendania.partners.ui.detail.contract.ContractInformationActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class DispatchImportContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Content content;
    public final ContractInformationActivity activity;

    public DispatchImportContinuation(Content content, ContractInformationActivity contractInformationActivity, Continuation continuation) {
        super(2, continuation);
        this.content = content;
        this.activity = contractInformationActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        DispatchImportContinuation created = new DispatchImportContinuation(this.content, this.activity, continuation);
        // invokeSuspend launches into this scope, so an instance made only through the
        // constructor, without create, has a null scope.
        created.scope = obj;
        return created;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DispatchImportContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BuildersKt.launch((CoroutineScope) this.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ImportFileContinuation(this.content, this.activity, null));
        return Unit.INSTANCE;
    }
}
