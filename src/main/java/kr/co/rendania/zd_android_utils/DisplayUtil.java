package kr.co.rendania.zd_android_utils;

import android.content.Context;

/**
 * Screen measures of the maker's Android utils: dp to pixels and the display width.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    /** dp converted with the display density, rounded to the nearest pixel. */
    public static int DPToPixel(Context context, double dp) {
        return (int) Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Width of the display in pixels. */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
