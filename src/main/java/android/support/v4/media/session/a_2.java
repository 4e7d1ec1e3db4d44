package android.support.v4.media.session;

import android.content.Context;
import android.widget.Toast;

/**
 * R8-merged static helpers of the app (not a media class). Only the members the app calls are here.
 */
public final class a_2 {

    /** Shows text as a toast; duration 0 is Toast.LENGTH_SHORT, 1 is Toast.LENGTH_LONG. */
    public static void i0(Context context, int duration, String text) {
        Toast.makeText(context, text, duration).show();
    }

    /** Shows a string resource as a toast, with the same durations as i0. */
    public static void h0(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
