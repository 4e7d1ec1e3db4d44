/*
 * Coroutine body that advances the viewer's page index by one, capped at the last index of the
 * view model's item list. create binds the view model to a fresh instance, and invoke runs it with
 * Unit. invokeSuspend reads the index and the list and writes the new index in one step, without
 * suspending.
 */
package app.viewer;

import kotlin.collections.CollectionsKt;

import com.rendania.partners.ui.viewer.ViewerViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class IncrementPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewerViewModel model;

    public IncrementPageCoroutine(ViewerViewModel viewerViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = viewerViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IncrementPageCoroutine(this.model, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((IncrementPageCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed incoming result before either value is read.
        ResultKt.throwOnFailure(obj);
        ViewerViewModel viewerViewModel = this.model;
        Object value = viewerViewModel.pageIndex.getValue();
        int current = ((Number) value).intValue();
        // getLastIndex is size minus one. With 5 items the last index is 4, so page 3 becomes 4
        // while page 4 stays put. An empty list gives -1, so the index never advances.
        Object page = current + 1 > CollectionsKt.getLastIndex((List) viewerViewModel.items.getValue()) ? null : value;
        Number num = (Integer) page;
        if (page != null) {
            int next = num.intValue() + 1;
            Integer nextPage = new Integer(next);
            viewerViewModel.pageIndex.setValue(nextPage);
        }
        return Unit.INSTANCE;
    }
}
