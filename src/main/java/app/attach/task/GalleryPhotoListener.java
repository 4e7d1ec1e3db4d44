/*
 * Keeps a GalleryActivity in step with photo loading and selection. onPhotosLoaded stores the list
 * in AppUtils.cachedAlbums, takes its size as currentMode, and refreshes the grid, pager and title
 * count. onPhotoSelected adds or removes the photo in loaderMap by id and updates the title with
 * the selected count over currentMode. onBackToFirst shows view 0.
 */
package app.attach.task;

import android.util.Log;

import app.util6.AppUtils;

import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.photo.GalleryActivity;

import java.util.List;

public final class GalleryPhotoListener implements PhotoSelectionListener
{
    public final GalleryActivity activity;

    public GalleryPhotoListener(GalleryActivity activity) 
	{
        this.activity = activity;
    }

    public void onPhotosLoaded(List photos) 
	{
        GalleryActivity activity = this.activity;
        Log.e("GalleryActivity", "onResult");
        if (photos != null) {
            try {
                // currentMode holds the photo total, the second title argument.
                activity.currentMode = photos.size();
                AppUtils.cachedAlbums = photos;
                activity.photoGridView.adapter.notifyDataSetChanged();
                activity.photoPager.showPage(null);
                // The selected count restarts at 0 against the new total, so 42 loaded photos give
                // the arguments (0, 42).
                activity.titleView.setText(String.format(activity.getString(2132017993), new Object[]{0, activity.currentMode}));
            }
            catch (Exception e) {
                try {
                    int viewTypeAll = GalleryActivity.viewTypeAll;
					Log.d("GalleryActivity", "Storage Error : " + e);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

	@Override
    public void onPhotoSelected(JSPhoto photo) {
        int viewTypeAll = GalleryActivity.viewTypeAll;
        GalleryActivity activity = this.activity;
		String id = photo.getId();
		boolean isSelected = photo.isSelected();
        if (isSelected) {
            // Keeps the first JSPhoto stored under an id rather than replacing it.
            if (!activity.loaderMap.containsKey(id)) {
				activity.loaderMap.put(id, photo);
            }
        }
        else if (activity.loaderMap.containsKey(id)) {
			activity.loaderMap.remove(id);
        }
        activity.photoPager.showPage(null);
        activity.titleView.setText(String.format(activity.getString(2132017993), new Object[]{activity.loaderMap.size(), activity.currentMode}));
    }

	@Override
    public void onBackToFirst() {
        int viewTypeAll = GalleryActivity.viewTypeAll;
        activity.showView(0);
    }
}
