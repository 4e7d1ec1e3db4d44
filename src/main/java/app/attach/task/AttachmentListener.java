/*
 * Callbacks an attachment view uses to report changed selections, file lists and removed files.
 */
package app.attach.task;

import java.util.List;

public interface AttachmentListener {

	void onSelectionChanged(List photos, List selectedFiles);

	void onFilesChanged(List files);

	void onFileRemoved(int fileNo);
}
