/*
 * Coroutine body that starts three child coroutines inside the scope it is invoked with, and gives
 * each child the fragment. create stores that scope in the scope field, which is how invokeSuspend
 * reaches it, so the coroutine must go through create or invoke before it runs. invokeSuspend
 * returns right after launching and does not wait for the children; as children of that scope,
 * they end when it is cancelled.
 */
package app.viewer;

import com.rendania.partners.ui.viewer.PhotoDetailFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ViewerLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoDetailFragment fragment;
    /**
     * Set only by create; invokeSuspend casts it to CoroutineScope.
     */
    public Object scope;

    public ViewerLoadCoroutine(Continuation continuation, PhotoDetailFragment photoDetailFragment) {
        super(2, continuation);
        this.fragment = photoDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewerLoadCoroutine viewerLoadCoroutine = new ViewerLoadCoroutine(continuation, this.fragment);
        viewerLoadCoroutine.scope = obj;
        return viewerLoadCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ViewerLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The empty context and default start mean each child inherits the scope's context and is
        // scheduled at once. The three launches then run concurrently, so no order between them is
        // guaranteed.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectFirstStateSuspend(null, this.fragment));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectSecondStateSuspend(null, this.fragment));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectThirdStateSuspend(null, this.fragment));
        return Unit.INSTANCE;
    }
}
