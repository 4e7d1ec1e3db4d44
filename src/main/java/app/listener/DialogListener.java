package app.listener;

import app.attach.task.AttachmentListener;
import app.attach.task.SiteFileListener;

import com.rendania.partners.http.json.JSSiteFile;
import com.rendania.partners.photo.FileAttachView;
import com.rendania.partners.photo.FileAttachViewNew;

import java.util.List;

/**
 * Callback of ConfirmDialog's input mode (mode 1), chosen by kind. runner is what the confirmed
 * input acts on and categoryCode the code stored with it.
 */
public final class DialogListener implements AttachmentListener, SiteFileListener {
    public final int kind;
    public final Object runner;
    public final Object categoryCode;
    public final boolean flag;

    public DialogListener(int kind, Object runner, Object categoryCode, boolean flag) {
        this.kind = kind;
        this.runner = runner;
        this.categoryCode = categoryCode;
        this.flag = flag;
    }

    /**
     * Kind 16: the grid adapter of an attach view (runner) reports its photos and files. The view
     * keeps the adapter's lists and passes them on to its own listener (categoryCode).
     */
    @Override
    public final void onSelectionChanged(List photos, List selectedFiles) {
        if (kind == 16) {
            FileAttachView view = (FileAttachView) runner;
            view.photos = photos;
            view.attachedFiles = selectedFiles;
            view.updateSummary(true);
            if (categoryCode != null) {
                ((AttachmentListener) categoryCode).onSelectionChanged(photos, selectedFiles);
            }
        }
    }

    @Override
    public final void onFilesChanged(List files) {
        if (kind == 16 && categoryCode != null) {
            ((AttachmentListener) categoryCode).onFilesChanged(files);
        }
    }

    @Override
    public final void onFileRemoved(int fileNo) {
        if (kind == 16 && categoryCode != null) {
            ((AttachmentListener) categoryCode).onFileRemoved(fileNo);
        }
    }

    @Override
    public final void onSitesChanged(List photos, List selectedFiles) {
        if (kind == 16) {
            FileAttachViewNew view = (FileAttachViewNew) runner;
            view.photos = photos;
            view.attachedFiles = selectedFiles;
            if (categoryCode != null) {
                ((SiteFileListener) categoryCode).onSitesChanged(photos, selectedFiles);
            }
        }
    }

    @Override
    public final boolean hasSelection() {
        return kind == 16 && categoryCode != null && ((SiteFileListener) categoryCode).hasSelection();
    }

    @Override
    public final void onSiteFileSelected(JSSiteFile file) {
        if (kind == 16 && categoryCode != null) {
            ((SiteFileListener) categoryCode).onSiteFileSelected(file);
        }
    }
}
