/*
 * Routes clicks from several dialogs, popups, adapters and activities through one listener. The
 * int kind chosen at construction picks a branch, and the Object target is cast to the type that
 * branch expects. Depending on the branch, the target is closed or backed out of, a file-picking
 * attach popup is opened, the construct-file guide screen is launched, an attached photo is
 * removed, or exit confirmation is asked for. Nothing is checked when the listener is built, so a
 * kind paired with the wrong target type fails with ClassCastException only at click time.
 */
package app.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.attach.task.PhotoChangeListener;
import app.attach.task.PhotoGridAdapter;
import app.attach.task.PhotoListAdapter;
import app.attach.task.SiteFileListener;
import app.detail.ActionRunner;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.photo.PhotoAttachView;
import com.rendania.partners.ui.detail.GuideDetailConstructFileActivity;
import com.rendania.partners.ui.detail.ProcessActivity;
import com.rendania.partners.ui.login.WebviewActivity;
import com.rendania.partners.ui.main.PdfActivity;
import com.rendania.partners.ui.main.WebActivity;
import com.rendania.partners.ui.main.WebVideoActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Both are fixed at construction, and each kind must be paired with the target type its branch
     * casts to.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds with no case of their own, such as 5, 10, 11, 14, 16 or anything above 18, reach
        // the default branch and need a WebVideoActivity target.
        switch (this.kind) {
            case 0:
                ((DetailInfoDialog) this.target).dismiss();
                return;
            case 1:
                {
                    Dialog sortedListDialog = (SortedListDialog) this.target;
                    sortedListDialog.dismiss();
                    return;
                }
            case 2:
                ((ConstructFilePopup) this.target).dismiss();
                return;
            case 3:
                {
                    // Kind 3 carries a GlobalLayoutDispatcher whose own target field must hold the
                    // ConstructFilePopup, and every value used below is read from that popup.
                    GlobalLayoutDispatcher dispatcher = (GlobalLayoutDispatcher) this.target;
                    Activity activity = ((ConstructFilePopup) dispatcher.target).activity;
                    Intent intent = new Intent(activity, GuideDetailConstructFileActivity.class);
                    // The guide screen receives the popup's issueCode as category_code and its
                    // label as category_name. The popup is dismissed only after startActivity has
                    // been called on its activity.
                    intent.putExtra("category_code", ((ConstructFilePopup) dispatcher.target).issueCode);
                    intent.putExtra("category_name", ((ConstructFilePopup) dispatcher.target).label);
                    ((ConstructFilePopup) dispatcher.target).activity.startActivity(intent);
                    ((ConstructFilePopup) dispatcher.target).dismiss();
                    return;
                }
            case 4:
                ((IssueBackDialog) this.target).onBackPressed();
                return;
            case 6:
                {
                    PhotoListAdapter photoListAdapter = (PhotoListAdapter) this.target;
                    Activity activity2 = photoListAdapter.activity;
                    final int layoutMode = photoListAdapter.layoutMode;

                    // A new popup is built on every click, and each field is reset before
                    // initViews, so nothing carries over from an earlier popup. Kinds 6, 7 and 8
                    // differ in requestCode, the value passed to setButtonVisibility, and the final
                    // mime type.
                    AttachPopupWindow popup = new AttachPopupWindow();
                    popup.photoUri = null;
                    popup.photoFile = null;
                    popup.animateOnDismiss = false;
                    popup.mimeType = "*/*"; // 항상 모든 파일 접근 가능하게
                    popup.requestCode = 0;
                    popup.resultUri = null;
                    popup.resultPath = null;
                    popup.pickingFile = false;
                    popup.activity = activity2;

                    popup.initViews();
                    popup.setButtonVisibility(7);
                    popup.showWithAnimation();
                    return;
                }
            case 7:
                {
                    PhotoGridAdapter photoGridAdapter = (PhotoGridAdapter) this.target;
                    SiteFileListener siteFileListener = (SiteFileListener) photoGridAdapter.listener;
                    // The popup opens only when the adapter's listener is a non-null
                    // SiteFileListener reporting a selection; otherwise the click does nothing.
                    if (siteFileListener != null && siteFileListener.hasSelection()) {
                        Activity activity3 = photoGridAdapter.activity;

                        AttachPopupWindow popup = new AttachPopupWindow();
                        popup.photoUri = null;
                        popup.photoFile = null;
                        popup.animateOnDismiss = false;
                        popup.mimeType = "*/*";
                        popup.resultUri = null;
                        popup.resultPath = null;
                        popup.pickingFile = false;
                        popup.activity = activity3;
                        // This is the only popup here with requestCode 1.
                        popup.requestCode = 1;
                        popup.initViews();
                        popup.setButtonVisibility(11);

                        if (!TextUtils.isEmpty("image/jpeg"))
                            popup.mimeType = "image/jpeg";

                        popup.showWithAnimation();
                    }
                    return;
                }
            case 8:
                {
                    AttachPopupWindow popup = new AttachPopupWindow();
                    popup.photoUri = null;
                    popup.photoFile = null;
                    popup.animateOnDismiss = false;
                    popup.mimeType = "*/*"; // 항상 모든 파일 접근 가능하게
                    popup.requestCode = 0;
                    popup.resultUri = null;
                    popup.resultPath = null;
                    popup.pickingFile = false;
                    // Kind 8's target is the Activity itself rather than an adapter.
                    popup.activity = (Activity) this.target;

                    popup.initViews();
                    popup.setButtonVisibility(3);
                    popup.showWithAnimation();

                    return;
                }
            case 9:
                {
                    PhotoAttachView attachView = (PhotoAttachView) this.target;
                    // While photoCount is above zero, the click stops after the
                    // message_wait_uploading call and removes nothing.
                    if (attachView.photoCount > 0) {
                        android.support.v4.media.session.a_2.h0(attachView.hostActivity, R.string.message_wait_uploading, Toast.LENGTH_SHORT);
                        return;
                    }
                    // photos, files and uriList are parallel lists. The match is found in photos
                    // by reference identity (==) between the photo's object and the clicked view's
                    // tag, and the same index is dropped from all three so they stay aligned.
                    // Example: with photos [A, B, C] and B matching, index 1 is removed
                    // everywhere, leaving [A, C]. If no photo matches, the lists are left
                    // unchanged.
                    for (int index = 0; index < attachView.photos.size(); index++) {
                        JSPhoto photo = (JSPhoto) attachView.photos.get(index);
                        if (photo.getObject() == view.getTag()) {
                            attachView.photos.remove(index);
                            attachView.files.remove(index);
                            attachView.uriList.remove(index);
                            break;
                        }
                    }
                    // The tag doubles as the thumbnail view to take out of photoContainer; this
                    // step runs even when no photo matched.
                    attachView.photoContainer.removeView((View) view.getTag());
                    // Removing a photo frees a slot, so a hidden add button is shown again.
                    if (attachView.addButton.getVisibility() == View.GONE) {
                        attachView.addButton.setVisibility(View.VISIBLE);
                    }
                    // The listener receives the lists after removal, and the summary is refreshed
                    // afterwards.
                    PhotoChangeListener photoChangeListener = attachView.listener;
                    if (photoChangeListener != null) {
                        photoChangeListener.onPhotosChanged(attachView.photos, attachView.files, attachView.uriList);
                    }
                    attachView.updateSummary();
                    return;
                }
            case 12:
                ((GuideDetailConstructFileActivity) this.target).finish();
                return;
            case 13:
                ((ProcessActivity) this.target).onBackPressed();
                return;
            case 15:
                {
                    Context webviewActivity = (WebviewActivity) this.target;
                    String string = webviewActivity.getString(R.string.content_attach_issue_exit);
                    // An ActionRunner of kind 29 wrapping this listener serves as the
                    // DialogCallback. The dialog is built with the confirm button shown and
                    // cancelable false, so Back goes to the runner's onDismissRequest instead of
                    // closing the dialog.
                    ActionRunner actionRunner = new ActionRunner(29, this);
                    new ConfirmDialog(webviewActivity, true, false, string, actionRunner).show();
                    return;
                }
            case 17:
                ((PdfActivity) this.target).onBackPressed();
                return;
            case 18:
                ((WebActivity) this.target).onBackPressed();
                return;
            default:
                ((WebVideoActivity) this.target).onBackPressed();
                return;
        }
    }
}
