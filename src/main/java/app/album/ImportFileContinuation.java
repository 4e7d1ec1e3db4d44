/*
 * Turns one content item into a ContractFile and hands it to the contract view model to be
 * attached. The file is built from the content path and labelled with type code "00", and both
 * path fields get the same path. The add itself is launched as AddFileCoroutine in the view
 * model's scope, so it belongs to the view model's lifetime rather than to this coroutine.
 * DispatchImportContinuation starts this body on the IO dispatcher.
 */
package app.album;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import com.rendania.partners.data.Content;
import com.rendania.partners.data.ContractFile;
import com.rendania.partners.ui.detail.contract.ContractInformationActivity;
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ImportFileContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Content content;
    public final ContractInformationActivity activity;

    public ImportFileContinuation(Content content, ContractInformationActivity contractInformationActivity, Continuation continuation) {
        super(2, continuation);
        this.content = content;
        this.activity = contractInformationActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored because this body never needs it.
        return new ImportFileContinuation(this.content, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImportFileContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        File appFile = new File(this.content.getPath());
        ContractInformationViewModel viewModel = (ContractInformationViewModel) this.activity.contractViewModel.getValue();
        String name = appFile.getName();
        String path = appFile.getPath();
        String path1 = appFile.getPath();
        // Null name or paths become empty strings, and file number -1 marks a new file.
        ContractFile contractFile = new ContractFile(-1, name == null ? "" : name, "00",
                path == null ? "" : path, path1 == null ? "" : path1,
                Uri.fromFile(appFile), appFile);
        // EmptyCoroutineContext adds nothing, so AddFileCoroutine runs on whatever dispatcher the
        // view model scope carries, not on the IO thread this body may be running on.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AddFileCoroutine(contractFile, viewModel).invoke(continuation));
        return Unit.INSTANCE;
    }
}
