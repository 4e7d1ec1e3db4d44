/*
 * Callbacks for photo selection changes and for returning to the first view.
 */
package app.attach.task;

import com.rendania.partners.http.json.JSPhoto;

public interface PhotoSelectionListener {

	void onBackToFirst();

	void onPhotoSelected(JSPhoto photo);
}
