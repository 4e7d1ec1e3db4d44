/*
 * Removes one attached file from the contract view model's state inside a coroutine. A file that
 * already has a number other than -1 also has that number appended to the view model's
 * selected-files list. A new file, numbered -1, is only dropped from the attached list.
 */
package app.album;

import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;

import com.rendania.partners.data.ContractFile;
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContractFile file;
    public final ContractInformationViewModel viewModel;

    public RemoveFileContinuation(Continuation continuation, ContractFile contractFile, ContractInformationViewModel contractInformationViewModel) {
        super(2, continuation);
        this.file = contractFile;
        this.viewModel = contractInformationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new RemoveFileContinuation(continuation, this.file, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveFileContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Example: a file numbered 7 appends 7 to the selected files, while a file numbered -1
        // appends nothing.
        if (this.file.getFileNo() != -1) {
            List arrayList = this.viewModel.getSelectedFiles();
            int fileNo = this.file.getFileNo();
            arrayList.add(new Integer(fileNo));
        }
        MutableState mutableChatState = this.viewModel.getAttachedFilesState();
        // The attached list is copied, edited and stored back as a new list, so the state receives
        // a new value instead of an in-place change. remove drops only the first element equal to
        // the file; if nothing matches, the same contents are stored again.
        List copyToMutableList = CollectionsKt.toMutableList((Collection) mutableChatState.getValue());
        copyToMutableList.remove(this.file);
        mutableChatState.setValue(CollectionsKt.toList(copyToMutableList));
        return Unit.INSTANCE;
    }
}
