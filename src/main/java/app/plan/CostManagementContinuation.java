/*
 * Holds the suspended state for the view model's load method; each resumption stores the delivered
 * result and calls load again with this same continuation object.
 */
package app.plan;

import com.rendania.partners.ui.main.product.costmanagement.CostManagementViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CostManagementContinuation extends ContinuationImpl {
    public CostManagementViewModel L$0;
    public int label;
    public Object result;
    public final CostManagementViewModel this$0;

    public CostManagementContinuation(CostManagementViewModel costManagementViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = costManagementViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, leaving the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(this);
    }
}
