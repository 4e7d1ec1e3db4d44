package common.ui.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The maker's pager view of the image pager layouts.
 */
public class ViewPagerEx02 extends ViewPager {
    public ViewPagerEx02(Context context) {
        super(context);
    }

    public ViewPagerEx02(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
