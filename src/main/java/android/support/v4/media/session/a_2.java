package android.support.v4.media.session;

import android.content.Context;
import android.widget.Toast;

/**
 * R8-merged class of the app (not a media class): the static helpers the app calls, and the base of
 * the rejection details (app.dialog.PriceDetail, MessageDetail, CalendarDetail, NoneDetail).
 */
public abstract class a_2 {

    /** Shows text as a toast; duration 0 is Toast.LENGTH_SHORT, 1 is Toast.LENGTH_LONG. */
    public static void i0(Context context, int duration, String text) {
        Toast.makeText(context, text, duration).show();
    }

    /** Shows a string resource as a toast, with the same durations as i0. */
    public static void h0(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
