/*
 * Removes a photo from a PhotoListAdapter on click. Action 0 is blocked while any FileAttachView
 * upload is running, and otherwise reports the new photos and selectedFiles lists. Other actions
 * remove the photo at once and report its pid as removed.
 */
package app.attach.task;

import android.view.View;

import com.rendania.partners.http.json.JSPhoto;
import com.rendania.partners.photo.FileAttachView;

public final class PhotoSelectClickListener implements View.OnClickListener
{
	public final int action;
    public final PhotoListAdapter owner;
    public final JSPhoto photo;

    public PhotoSelectClickListener(PhotoListAdapter owner, JSPhoto photo, int action)
	{
        this.action = action;
        this.owner = owner;
        this.photo = photo;
    }

	@Override
    public final void onClick(View view)
	{
		switch (action)
		{
			case 0:
				if (FileAttachView.uploadingCount > 0)
				{
					// While uploadingCount is above 0 the photo stays and a_2.h0 gets a message
					// resource.
					android.support.v4.media.session.a_2.h0(owner.activity, 2132017872, 0);
				}
				else
				{
					PhotoListAdapter.removePhoto(owner, photo);
					if (owner.listener != null)
						owner.listener.onSelectionChanged(owner.photos, owner.selectedFiles);
				}
				break;

			default:
				PhotoListAdapter.removePhoto(owner, photo);
				if (owner.listener != null)
					owner.listener.onFileRemoved(photo.getPid());
		}
    }
}
