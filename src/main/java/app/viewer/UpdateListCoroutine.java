/*
 * Coroutine body that hands a list, captured at construction, to the view model's items holder
 * through post. create carries the view model and the list into each fresh instance, and invoke
 * runs it with Unit. This posted list is the one the increment coroutine reads to find the last
 * valid page.
 */
package app.viewer;

import com.rendania.partners.ui.viewer.ViewerViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List list;
    public final ViewerViewModel model;

    public UpdateListCoroutine(ViewerViewModel viewerViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.model = viewerViewModel;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateListCoroutine(this.model, this.list, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateListCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The list reference itself is passed on; no copy is made here.
        this.model.items.post(this.list);
        return Unit.INSTANCE;
    }
}
