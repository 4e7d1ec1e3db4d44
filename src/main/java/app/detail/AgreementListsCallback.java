/*
 * Stores three lists delivered by a PhotoChangeListener on the agreement activity as photos,
 * contents and pending photos. Each call replaces the activity's references with the lists passed
 * in.
 */
package app.detail;

import app.attach.task.PhotoChangeListener;

import com.rendania.partners.ui.detail.AgreementActivity;

import java.util.List;

public final class AgreementListsCallback implements PhotoChangeListener {
    public final AgreementActivity activity;

    public AgreementListsCallback(AgreementActivity agreementActivity) {
        activity = agreementActivity;
    }

    @Override
    public void onPhotosChanged(List list, List list2, List list3) {
        activity.photos = list;
        activity.contents = list2;
        activity.pendingPhotos = list3;
    }
}
