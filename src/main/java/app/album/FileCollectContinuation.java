/*
 * Holds the saved locals of a suspended emit call on SubmitStatusCollector. On resumption it
 * records the incoming result, marks the state word with its sign bit, and re-enters emit with
 * itself, so collection resumes where it stopped.
 */
package app.album;

import com.rendania.partners.ui.detail.contract.ContractInformationViewModel;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileCollectContinuation extends ContinuationImpl {
    public Object savedItem;
    public Object savedState;
    public Object savedValue;
    public ContractInformationViewModel viewModel;
    public Object result;
    public int resumeState;

    public FileCollectContinuation(SubmitStatusCollector submitStatusCollector, Continuation continuation) {
        super(continuation);
        this.flow = submitStatusCollector;
    }

    public final SubmitStatusCollector flow;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // emit is re-entered with a Result holding null; the resumed value itself travels in the
        // result field.
        Result emitted = new Result(null);
        return this.flow.emit(emitted, this);
    }
}
