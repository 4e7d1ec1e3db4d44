/*
 * Callbacks reporting site file picks, selection state and list changes.
 */
package app.attach.task;

import com.rendania.partners.http.json.JSSiteFile;

import java.util.List;

public interface SiteFileListener {

	boolean hasSelection();

	void onSiteFileSelected(JSSiteFile fileId);

	void onSitesChanged(List photos, List selectedFiles);
}
