/*
 * Singleton reject reason with code "002", its description text and CalendarDetail.INSTANCE as
 * detail, all kept in RejectReason's final fields.
 */
package app.dialog;

import android.support.v4.media.session.a_2;

public final class CalendarReason extends RejectReason {

    public static final CalendarReason INSTANCE = new CalendarReason("002", "공사 일정 맞지 않음", CalendarDetail.INSTANCE);

    /**
     * Equality is by type alone, so any two CalendarReason objects compare equal whatever fields
     * they hold, and the constant hash keeps hashing consistent with that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CalendarReason)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1025361821;
    }

    @Override
    public final String toString() {
        return "Reason1";
    }

    public CalendarReason(String code, String description, a_2 detail) {
        super(code, description, detail);
    }
}
