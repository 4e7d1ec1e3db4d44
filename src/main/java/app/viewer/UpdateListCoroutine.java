package app.viewer;

import com.rendania.partners.ui.viewer.ViewerViewModel;

import continuations.Continuation;

import core.Unit;

import coroutines.CoroutineScope;

import functions.Function2;

import io.channel.com.bumptech.glide.c_2;

import java.util.List;

import lambdas.SuspendLambda;

/**
 * Publishes a new item list. pageIndex is left untouched, so no page bound is rechecked against
 * the new list here.
 */
public final class UpdateListCoroutine extends SuspendLambda implements Function2 {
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
        c_2.J(obj);
        // The list reference is posted as passed in. No copy is made here.
        this.model.items.post(this.list);
        return Unit.INSTANCE;
    }
}
