/*
 * Routes the pager screen's button clicks by an action code: 0 goes back, 1 steps to the previous
 * page and any other code steps to the next page, each clamped to the pager's range.
 */
package app.detail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rendania.partners.ui.detail.ViewActivity;

public final class ViewPagerClickListener implements View.OnClickListener {
    public final int action;
    public final FilePagerView pager;

    public ViewPagerClickListener(FilePagerView filePagerView, int i) {
        this.action = i;
        this.pager = filePagerView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ActionRunner actionRunner = this.pager.host;
                // Going back requires host's payload to be a ViewActivity; with no host, nothing
                // happens.
                if (actionRunner != null) {
                    ((ViewActivity) actionRunner.payload).onBackPressed();
                    return;
                }
                return;
            case 1:
                FilePagerView filePagerView = this.pager;
                int currentItem = filePagerView.binding.pager.getCurrentItem();
                // Does nothing on the first page, so the index never goes below 0.
                if (currentItem > 0) {
                    ViewPager viewPager = filePagerView.binding.pager;
                    viewPager.setCurrentItem(currentItem - 1);
                    return;
                }
                return;
            default:
                FilePagerView filePagerView2 = this.pager;
                int currentItem2 = filePagerView2.binding.pager.getCurrentItem();
                // Stops at the adapter's last page; with 3 pages, current item 2 stays put.
                if (currentItem2 < filePagerView2.adapter.getCount() - 1) {
                    ViewPager viewPager2 = filePagerView2.binding.pager;
                    viewPager2.setCurrentItem(currentItem2 + 1);
                    return;
                }
                return;
        }
    }
}
