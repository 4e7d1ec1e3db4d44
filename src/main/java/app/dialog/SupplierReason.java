/*
 * Singleton reject reason with code "003" and its description text. Its detail is a MessageDetail
 * whose prompt contains a \n, so it spans two lines.
 */
package app.dialog;

import android.support.v4.media.session.a_2;

public final class SupplierReason extends RejectReason {

    public static final SupplierReason INSTANCE = new SupplierReason("003", "선호 하지 않는 공사/업종",
            new MessageDetail("선호하지 않는 공사/업체로 거절\n사유를 선택 하시겠습니까?"));

    /**
     * Equality is by type alone, so any two SupplierReason objects compare equal whatever fields
     * they hold, and the constant hash agrees with that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SupplierReason)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1025361820;
    }

    @Override
    public final String toString() {
        return "Reason2";
    }

    public SupplierReason(String code, String description, a_2 detail) {
        super(code, description, detail);
    }
}
