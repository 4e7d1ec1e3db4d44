/*
 * Coroutine body that moves the viewer's page index back by one, never below zero. create copies
 * the view model into a fresh instance for each run, and invoke starts that instance with Unit.
 * invokeSuspend does the work in one step, with no suspension point.
 */
package app.viewer;

import com.rendania.partners.ui.viewer.ViewerViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DecrementPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewerViewModel model;

    public DecrementPageCoroutine(ViewerViewModel viewerViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = viewerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DecrementPageCoroutine(this.model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DecrementPageCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result is a failure, before the page index is read.
        ResultKt.throwOnFailure(obj);
        ViewerViewModel viewerViewModel = this.model;
        Object value = viewerViewModel.pageIndex.getValue();
        // Keeps the current value only when a previous page exists: 3 becomes 2, while 0 maps to
        // null and leaves the index unchanged. A null index fails the Number cast.
        Object page = ((Number) value).intValue() - 1 < 0 ? null : value;
        Number num = (Integer) page;
        if (page != null) {
            int previous = num.intValue() - 1;
            Integer previousPage = new Integer(previous);
            viewerViewModel.pageIndex.setValue(previousPage);
        }
        return Unit.INSTANCE;
    }
}
