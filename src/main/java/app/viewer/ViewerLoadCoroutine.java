package app.viewer;

import com.rendania.partners.ui.viewer.PhotoDetailFragment;

import continuations.Continuation;

import core.Unit;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;

import functions.Function2;

import io.channel.com.bumptech.glide.c_2;

import lambdas.SuspendLambda;

public final class ViewerLoadCoroutine extends SuspendLambda implements Function2 {
    public final PhotoDetailFragment fragment;
    /**
     * Set by create() to the coroutine scope so invokeSuspend can launch children in it.
     */
    public Object scope;

    public ViewerLoadCoroutine(Continuation continuation, PhotoDetailFragment photoDetailFragment) {
        super(2, continuation);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewerLoadCoroutine viewerLoadCoroutine = new ViewerLoadCoroutine(continuation, this.fragment);
        // invokeSuspend reads this field. An instance made only through the constructor leaves it
        // null.
        viewerLoadCoroutine.scope = obj;
        return viewerLoadCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewerLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        c_2.J(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Three collectors start in the same scope, in this order. This body returns right after
        // the three launch calls.
        CoroutineBuilders.launch(coroutineScope, null, null, new CollectFirstStateSuspend(null, this.fragment), 3);
        CoroutineBuilders.launch(coroutineScope, null, null, new CollectSecondStateSuspend(null, this.fragment), 3);
        CoroutineBuilders.launch(coroutineScope, null, null, new CollectThirdStateSuspend(null, this.fragment), 3);
        return Unit.INSTANCE;
    }
}
