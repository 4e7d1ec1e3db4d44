/*
 * Singleton reject reason with code "006" and its description text. Its detail is a MessageDetail
 * whose prompt contains a \n, so it spans two lines.
 */
package app.dialog;

import android.support.v4.media.session.a_2;

public final class SiteReason extends RejectReason {

    public static final SiteReason INSTANCE = new SiteReason("006", "실측이 불가한 현장",
            new MessageDetail("실측이 불가한 현장으로 거절\n사유를 선택 하시겠습니까?"));

    /**
     * Equality is by type alone, so any two SiteReason objects compare equal whatever fields they
     * hold, and the constant hash agrees with that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SiteReason)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1025361816;
    }

    @Override
    public final String toString() {
        return "Reason6";
    }

    public SiteReason(String code, String description, a_2 detail) {
        super(code, description, detail);
    }
}
