package app.viewer;

import com.rendania.partners.ui.viewer.ViewerViewModel;

import continuations.Continuation;

import core.Unit;

import coroutines.CoroutineScope;

import functions.Function2;

import io.channel.com.bumptech.glide.c_2;

import lambdas.SuspendLambda;

/**
 * Publishes the given string as the search query. No null or empty check is made here.
 */
public final class SetValueCoroutine extends SuspendLambda implements Function2 {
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
        c_2.J(obj);
        this.model.searchQuery.post(this.value);
        return Unit.INSTANCE;
    }
}
