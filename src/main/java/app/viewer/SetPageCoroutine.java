/*
 * Coroutine body that writes a page number, captured at construction, into the view model's page
 * index. create carries both the view model and the number into each fresh instance, and invoke
 * runs it at once with Unit.
 */
package app.viewer;

import com.rendania.partners.ui.viewer.ViewerViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int page;
    public final ViewerViewModel model;

    public SetPageCoroutine(ViewerViewModel viewerViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.model = viewerViewModel;
        this.page = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetPageCoroutine(this.model, this.page, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetPageCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Stored as given, without the range checks that the increment and decrement coroutines
        // apply, so the caller supplies a valid index.
        Integer pageValue = new Integer(this.page);
        this.model.pageIndex.setValue(pageValue);
        return Unit.INSTANCE;
    }
}
