/*
 * Singleton detail with no fields. Equals accepts any CalendarDetail, so every instance is
 * interchangeable with INSTANCE, and hashCode returns a fixed constant to stay consistent with
 * that equality.
 */
package app.dialog;

import android.support.v4.media.session.a_2;

public final class CalendarDetail extends a_2 {

    public static final CalendarDetail INSTANCE = new CalendarDetail();

    @Override
    public final boolean equals(Object o) {
        if (this==o) {
            return true;
        }

        if (!(o instanceof CalendarDetail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 291535365;
    }

    @Override
    public final String toString() {
        return "Calendar";
    }
}
