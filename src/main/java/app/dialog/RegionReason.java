/*
 * Singleton reject reason with code "005" and its description text. Its detail is a MessageDetail
 * whose prompt contains a \n, so it spans two lines.
 */
package app.dialog;

import android.support.v4.media.session.a_2;

public final class RegionReason extends RejectReason {

    public static final RegionReason INSTANCE = new RegionReason("005", "선호하지 않는 지역",
            new MessageDetail("선호하지 않는 지역으로 거절\n사유를 선택 하시겠습니까?"));

    /**
     * Equality is by type alone, so any two RegionReason objects compare equal whatever fields
     * they hold, and the constant hash agrees with that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof RegionReason)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1025361819;
    }

    @Override
    public final String toString() {
        return "Reason3";
    }

    public RegionReason(String code, String description, a_2 detail) {
        super(code, description, detail);
    }

}
