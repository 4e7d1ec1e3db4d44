package attach;

import android.content.Context;

import app.attach.task.ContentAdapter;
import app.attach.task.PhotoSelectionListener;
import app.base.BaseLinearLayout;

/**
 * Photo grid page of the gallery; the grid adapter and the photo listener are set by GalleryActivity.
 */
public final class ViewerTarget extends BaseLinearLayout {

    public ContentAdapter adapter;
    public PhotoSelectionListener photoListener;

    public void setOnPhotoListener(PhotoSelectionListener photoSelectionListener) {
        photoListener = photoSelectionListener;
    }

    public ViewerTarget(Context context) {
        super(context);
    }
}
