package common;

import androidx.viewpager.widget.ViewPager;

import app.attach.task.PhotoPager;
import app.detail.FilePagerView;

import com.rendania.partners.photo.PhotoActivity;

/**
 * Page listener of the photo pagers, chosen by kind. Kind 1: PhotoActivity's counter. Kind 2: the
 * gallery's single-photo pager counter. Kind 3: the file pager's title and prev/next buttons.
 */
public final class LoadDetailCoroutine implements ViewPager.OnPageChangeListener {
    public final Object target;
    public final int kind;

    public LoadDetailCoroutine(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 1:
                // The counter reads "page/count", counting from 1.
                PhotoActivity activity = (PhotoActivity) this.target;
                activity.pageCounter.setText((position + 1) + "/" + activity.pagerAdapter.getCount());
                return;
            case 2:
                PhotoPager pager = (PhotoPager) this.target;
                if (pager.countView != null) {
                    pager.countView.setText((position + 1) + "/" + pager.adapter.getCount());
                }
                return;
            default:
                ((FilePagerView) this.target).setPagerIndex(position);
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
