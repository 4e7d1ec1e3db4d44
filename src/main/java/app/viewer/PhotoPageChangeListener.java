/*
 * Pager callback that, whenever a page is selected, asks the fragment's view model to load the
 * page the pager now shows.
 */
package app.viewer;

import androidx.viewpager2.widget.ViewPager2;

import com.rendania.partners.ui.viewer.PhotoDetailFragment;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

public final class PhotoPageChangeListener extends OnPageChangeCallback {
    public final PhotoDetailFragment fragment;
    public final ViewPager2 viewPager;

    public PhotoPageChangeListener(PhotoDetailFragment photoDetailFragment, ViewPager2 viewPager2) {
        this.fragment = photoDetailFragment;
        this.viewPager = viewPager2;
    }

    @Override
    public void onPageSelected(int i) {
        // Reads the pager's getCurrentItem rather than using the position argument i.
        this.fragment.getViewModel().loadPage(this.viewPager.getCurrentItem());
    }
}
