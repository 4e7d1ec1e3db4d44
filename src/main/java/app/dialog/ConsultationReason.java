/*
 * Singleton reject reason with code "004", its description text and CalendarDetail.INSTANCE as
 * detail, all kept in RejectReason's final fields.
 */
package app.dialog;

import android.support.v4.media.session.a_2;

public final class ConsultationReason extends RejectReason {

    public static final ConsultationReason INSTANCE = new ConsultationReason("004", "현재 상담 불가", CalendarDetail.INSTANCE);

    /**
     * Equality is by type alone, so any two ConsultationReason objects compare equal whatever
     * fields they hold, and the constant hash agrees with that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ConsultationReason)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1025361817;
    }

    @Override
    public final String toString() {
        return "Reason5";
    }

    public ConsultationReason(String code, String description, a_2 detail) {
        super(code, description, detail);
    }
}
