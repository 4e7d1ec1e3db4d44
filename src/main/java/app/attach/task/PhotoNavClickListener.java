/*
 * Handles PhotoActivity navigation clicks: action 0 acts as back, 1 moves viewPager one page back,
 * and any other action moves it one page forward.
 */
package app.attach.task;

import android.view.View;

import com.rendania.partners.photo.PhotoActivity;

public final class PhotoNavClickListener implements View.OnClickListener 
{
	public final int action;
    public final PhotoActivity activity;

    public PhotoNavClickListener(PhotoActivity activity, int action) 
	{
        this.action = action;
        this.activity = activity;
    }

	@Override
    public final void onClick(View view) 
	{
		int currentItem;
		switch (action)
		{
			case 0:
				activity.onBackPressed();
				break;

			case 1:
				currentItem = activity.viewPager.getCurrentItem();
				if (currentItem > 0)
					activity.viewPager.setCurrentItem(currentItem - 1);
				break;

			default:
				currentItem = activity.viewPager.getCurrentItem();
				// With 3 pages, a click on index 2 does nothing since 2 is not below 3 - 1.
				if (currentItem < activity.pagerAdapter.getCount() - 1)
					activity.viewPager.setCurrentItem(currentItem + 1);
		}
    }
}
