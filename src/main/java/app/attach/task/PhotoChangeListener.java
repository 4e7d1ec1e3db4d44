/*
 * Callback receiving the current photos, the selected files and the photos just added.
 */
package app.attach.task;

import java.util.List;

public interface PhotoChangeListener {
    void onPhotosChanged(List photos, List selectedFiles, List addedPhotos);
}
