/*
 * Handles GalleryActivity button clicks. Action 0 acts as the back key; any other action returns
 * loaderMap under "photo_hashmap" with result code -1 and closes the activity.
 */
package app.attach.task;

import android.content.Intent;
import android.view.View;

import com.rendania.partners.photo.GalleryActivity;

public final class GalleryClickListener implements View.OnClickListener 
{
	public final int action;
    public final GalleryActivity activity;

    public GalleryClickListener(GalleryActivity activity, int action) 
	{
        this.action = action;
        this.activity = activity;
    }

	@Override
    public final void onClick(View view) 
	{
		switch (action)
		{
			case 0:
				activity.onBackPressed();
				break;

			default:
				Intent intent = activity.getIntent();
                intent.putExtra("photo_hashmap", activity.loaderMap);
                // The value -1 equals Activity.RESULT_OK.
                activity.setResult(-1, intent);
                activity.finish();
		}
    }
}
