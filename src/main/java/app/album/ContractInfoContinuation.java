/*
 * Holds the saved state of a suspended loadContract call on the contract view model. On resumption
 * it re-enters loadContract with itself, so the call continues where it stopped.
 */
package app.album;

import com.rendania.partners.ui.detail.contract.ContractInformationViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContractInfoContinuation extends ContinuationImpl {
    public ContractInformationViewModel savedViewModel;
    public int savedIndex;
    public Object result;
    public int resumeState;

    public ContractInfoContinuation(ContractInformationViewModel contractInformationViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = contractInformationViewModel;
    }

    public final ContractInformationViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of the state word marks this call as a resumption before re-entry.
        this.resumeState |= Integer.MIN_VALUE;
        return this.viewModel.loadContract(0, this);
    }
}
