/*
 * A layout holding a ViewPager, its adapter, a count label and the PhotoSelectionListener that
 * AttachPagerClickListener calls.
 */
package app.attach.task;

import android.content.Context;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.base.BaseLinearLayout;

public final class PhotoPager extends BaseLinearLayout {
    
    public boolean changed;
    public ViewPager pager;
    public PhotoPagerAdapter adapter;
    public TextView countView;
    public PhotoSelectionListener photoListener;

    /**
     * Always refreshes the adapter; a non-null Integer other than -1 also jumps to that page, so
     * null or -1 only refreshes.
     */
    public final void showPage(Object param) {
        adapter.notifyDataSetChanged();
        if (param != null && (Integer)param != -1)
            pager.setCurrentItem(((Integer)param).intValue());
    }

    public void setOnPhotoListener(PhotoSelectionListener photoSelectionListener) {
        photoListener = photoSelectionListener;
    }

    public PhotoPager(Context context) {
        super(context);
    }
}
