package app.viewer;

import collections.Lists;

import com.rendania.partners.ui.viewer.ViewerViewModel;

import continuations.Continuation;

import core.Unit;

import coroutines.CoroutineScope;

import functions.Function2;

import io.channel.com.bumptech.glide.c_2;

import java.util.List;

import lambdas.SuspendLambda;

/**
 * Moves the page index one step forward, bounded by the item list.
 */
public final class IncrementPageCoroutine extends SuspendLambda implements Function2 {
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
        c_2.J(obj);
        ViewerViewModel viewerViewModel = this.model;
        // pageIndex must hold a Number. A null value throws NullPointerException at intValue().
        Object value = viewerViewModel.pageIndex.getValue();
        int current = ((Number) value).intValue();
        // Example with lastIndex 4: from page 3 it posts 4; from page 4, 5 > 4, so nothing is
        // posted. items must hold a List or the cast throws.
        Object page = current + 1 > Lists.lastIndex((List) viewerViewModel.items.getValue()) ? null : value;
        Number num = (Integer) page;
        if (page != null) {
            int next = num.intValue() + 1;
            Integer nextPage = new Integer(next);
            viewerViewModel.pageIndex.post(nextPage);
        }
        return Unit.INSTANCE;
    }
}
