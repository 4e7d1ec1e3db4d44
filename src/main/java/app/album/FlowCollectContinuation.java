/*
 * Holds the saved locals of a suspended emit call on ContractInfoCollector, including a Contract
 * slot. On resumption it records the incoming result, marks the state word with its sign bit, and
 * re-enters emit with itself, so collection resumes where it stopped.
 */
package app.album;

import com.rendania.partners.data.Contract;
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object savedItem;
    public Object savedState;
    public Object savedValue;
    public ContractInformationViewModel viewModel;
    public Contract contract;
    public Object result;
    public int resumeState;

    public FlowCollectContinuation(ContractInfoCollector contractInfoCollector, Continuation continuation) {
        super(continuation);
        this.flow = contractInfoCollector;
    }

    public final ContractInfoCollector flow;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // emit gets a Result holding null; the real resumed value is read from the result field.
        Result emitted = new Result(null);
        return this.flow.emit(emitted, this);
    }
}
