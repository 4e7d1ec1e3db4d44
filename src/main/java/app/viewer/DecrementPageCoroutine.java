package app.viewer;

import com.rendania.partners.ui.viewer.ViewerViewModel;

import continuations.Continuation;

import core.Unit;

import coroutines.CoroutineScope;

import functions.Function2;

import io.channel.com.bumptech.glide.c_2;

import lambdas.SuspendLambda;

/**
 * Moves the page index one step back, never below 0.
 */
public final class DecrementPageCoroutine extends SuspendLambda implements Function2 {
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
        c_2.J(obj);
        ViewerViewModel viewerViewModel = this.model;
        Object value = viewerViewModel.pageIndex.getValue();
        // Example: from page 3 it posts 2. From page 0, 0 - 1 < 0, so nothing is posted. A null
        // pageIndex value throws at intValue().
        Object page = ((Number) value).intValue() - 1 < 0 ? null : value;
        Number num = (Integer) page;
        if (page != null) {
            int previous = num.intValue() - 1;
            Integer previousPage = new Integer(previous);
            viewerViewModel.pageIndex.post(previousPage);
        }
        return Unit.INSTANCE;
    }
}
