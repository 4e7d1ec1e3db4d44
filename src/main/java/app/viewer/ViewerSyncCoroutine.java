/*
 * Coroutine body that sets the view model's load state to a ViewerTarget captured at construction.
 * create carries the view model and the target into each fresh instance. invoke runs it at once
 * with Unit, and invokeSuspend rethrows a failed incoming result before the write, so a failure
 * leaves loadState unchanged.
 */
package app.viewer;

import com.rendania.partners.ui.viewer.ViewerViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ViewerSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewerViewModel model;
    public final ViewerTarget target;

    public ViewerSyncCoroutine(ViewerViewModel viewerViewModel, ViewerTarget viewerTarget, Continuation continuation) {
        super(2, continuation);
        this.model = viewerViewModel;
        this.target = viewerTarget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ViewerSyncCoroutine(this.model, this.target, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewerSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.model.loadState.setValue(this.target);
        return Unit.INSTANCE;
    }
}
