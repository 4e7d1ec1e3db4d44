/*
 * Suspension state for ServiceInfoLoader.loadServiceAndPartner. It keeps the loader, a spilled
 * loader reference, the last result and a label marking where execution stopped.
 */
package app.di;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ComponentContinuation extends ContinuationImpl {
    public ServiceInfoLoader spilledLoader;
    public Object result;
    public int label;
    public final ServiceInfoLoader loader;

    public ComponentContinuation(ServiceInfoLoader serviceInfoLoader, Continuation continuation) {
        super(continuation);
        this.loader = serviceInfoLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadServiceAndPartner(this);
    }
}
