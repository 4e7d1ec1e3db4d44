/*
 * Maps clicks on a PhotoPager's controls to paging: action 0 steps back, 1 steps forward, and any
 * other action calls onBackToFirst on the photo listener.
 */
package app.attach.task;

import android.view.View;

public final class AttachPagerClickListener implements View.OnClickListener 
{
	public final int action;
    public final PhotoPager owner;

    public AttachPagerClickListener(PhotoPager owner, int action) 
	{
        this.action = action;
        this.owner = owner;
    }

	@Override
    public final void onClick(View view) {
        int position;
		switch (action) 
		{
			case 0:
				position = owner.pager.getCurrentItem();
				if (position > 0)
					owner.pager.setCurrentItem(position - 1);
				break;

			case 1:
				position = owner.pager.getCurrentItem();
				// The last valid index is getCount() - 1, so with 5 pages a click on index 4 does
				// nothing.
				if (position < owner.adapter.getCount() - 1)
					owner.pager.setCurrentItem(position + 1);
				break;

			default:
				if (owner.photoListener != null)
					owner.photoListener.onBackToFirst();
		}
    }
}
