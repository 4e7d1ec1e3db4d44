/*
 * Prepares a batch of picked images and hands them to the contract view model in one call. Items
 * whose source file has zero length are dropped first. Each remaining item is copied to its resize
 * path, decoded as a rotation-corrected bitmap and saved back to that path. Only items that pass
 * every step become ContractFiles, labelled "00" and numbered -1. The whole list is added through
 * AddFilesCoroutine in the view model's scope, and then the caller's busy flag is cleared.
 */
package app.album;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.MutableState;
import app.estimate.ui2.CollectionUtils2;
import app.ui.support.UiHelpers;
import app.util2.AppUtils;

import com.rendania.partners.data.Content;
import com.rendania.partners.data.ContractFile;
import com.rendania.partners.ui.detail.contract.ContractInformationActivity;
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ResizeImagesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContractInformationActivity activity;
    public final List contents;
    public final MutableState busyState;

    public ResizeImagesContinuation(ContractInformationActivity contractInformationActivity, List list, MutableState mutableValue, Continuation continuation) {
        super(2, continuation);
        this.activity = contractInformationActivity;
        this.contents = list;
        this.busyState = mutableValue;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ResizeImagesContinuation(this.activity, this.contents, this.busyState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResizeImagesContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ContractInformationViewModel viewModel = (ContractInformationViewModel) this.activity.contractViewModel.getValue();
        // Keep only non-empty source files
        ArrayList arrayList = new ArrayList();
        Iterator it = this.contents.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Content content = (Content) next;
            // File.length returns 0 for a missing file as well as an empty one, so both kinds are
            // skipped here.
            if (new File(content.getPath()).length() > 0L) {
                arrayList.add(next);
            }
        }
        ArrayList contractFiles = new ArrayList(CollectionUtils2.mappedCapacity(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Content content = (Content) it2.next();
            File file = new File(content.getPath());
            File resizedFile = new File(content.getResizePath());
            // The original is copied first, so decoding and saving both act on the copy at the
            // resize path.
            AppUtils.copyFile(file, resizedFile);
            Bitmap bitmap = UiHelpers.decodeRotatedBitmap(resizedFile);
            File bitmapToFile = bitmap == null ? null : AppUtils.saveBitmapToFile(bitmap, content.getResizePath());
            // An item is skipped when decoding gives no bitmap or saving gives no file, so the
            // result can be shorter than the filtered input. With three inputs where one fails to
            // decode, two ContractFiles are added.
            if (bitmapToFile == null) continue;
            // File number -1 marks a new file.
            ContractFile contractFile = new ContractFile(-1, bitmapToFile.getName(), "00",
                    bitmapToFile.getPath(), bitmapToFile.getPath(),
                    Uri.fromFile(bitmapToFile), bitmapToFile);
            contractFiles.add(contractFile);
        }
        // The list is handed over even when every item was skipped and it is empty.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AddFilesCoroutine(viewModel, contractFiles).invoke(continuation));
        // The busy flag goes false right after the launch, so it can already be false before the
        // view model has added the files.
        this.busyState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
