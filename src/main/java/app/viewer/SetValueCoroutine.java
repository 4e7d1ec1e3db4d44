/*
 * Coroutine body that stores a string, captured at construction, as the view model's search query.
 * create carries the view model and the string into each fresh instance. invoke runs it with Unit,
 * and invokeSuspend rethrows a failed result before writing.
 */
package app.viewer;

import com.rendania.partners.ui.viewer.ViewerViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String value;
    public final ViewerViewModel model;

    public SetValueCoroutine(ViewerViewModel viewerViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.model = viewerViewModel;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetValueCoroutine(this.model, this.value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetValueCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null string is written as is; nothing here checks it.
        this.model.searchQuery.setValue(this.value);
        return Unit.INSTANCE;
    }
}
