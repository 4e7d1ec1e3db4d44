/*
 * Handles a click on a photo's delete control for PhotoGridAdapter, and the mode fixed at
 * construction chooses what follows. Mode 0 refuses while FileAttachView reports uploads in
 * progress; otherwise it removes the photo and reports the remaining items and selection. Any
 * other mode removes the photo and reports a JSSiteFile describing it.
 */
package app.attach.task;

import android.view.View;

import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.http.json.JSSiteFile;
import com.rendania.partners.photo.FileAttachView;

import java.util.ArrayList;

public final class PhotoClickListener implements View.OnClickListener {

    public final PhotoGridAdapter owner;
    public final JSPhoto photo;

    public PhotoClickListener(PhotoGridAdapter photoGridAdapter, JSPhoto photo, int mode) {
        this.mode = mode;
        owner = photoGridAdapter;
        this.photo = photo;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // While uploads are counted, the item and the selection stay untouched and only a
                // helper is called with the activity and a string resource id.
                if (FileAttachView.uploadingCount > 0) {
                    android.support.v4.media.session.a_2.h0(owner.activity, 2132017872, 0);
                } else {
                    PhotoGridAdapter.removePhoto(owner, photo);
                    if (owner.listener != null) {
                        ((SiteFileListener) owner.listener).onSitesChanged(owner.items, (ArrayList) owner.selectedFiles);
                    }
                }
                break;
            default:
                PhotoGridAdapter.removePhoto(owner, photo);
                if (owner.listener != null) {
                    // The adapter passes mode 1 for server photos, so the listener gets a new
                    // JSSiteFile that carries their pid as the file number and their file type.
                    JSSiteFile siteFile = new JSSiteFile();
                    siteFile.setFile_no(photo.getPid());
                    siteFile.setFile_type(photo.getFile_type());
                    ((SiteFileListener) owner.listener).onSiteFileSelected(siteFile);
                }
                break;
        }
    }


    public final int mode;
}
