/*
 * Singleton reject reason with code "007" and its description text. Its detail is a MessageDetail
 * whose prompt contains a \n, so it spans two lines wherever it is shown.
 */
package app.dialog;

import android.support.v4.media.session.a_2;

public final class CustomerSiteReason extends RejectReason {

    public static final CustomerSiteReason INSTANCE = new CustomerSiteReason("007", "고객이 거주중인 현장",
            new MessageDetail("고객이 거주중인 현장으로 거절\n사유를 선택 하시겠습니까?"));

    /**
     * Equality is by type alone, so any two CustomerSiteReason objects compare equal whatever
     * fields they hold, and the constant hash agrees with that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof CustomerSiteReason)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1025361815;
    }

    @Override
    public final String toString() {
        return "Reason7";
    }

    public CustomerSiteReason(String code, String description, a_2 detail) {
        super(code, description, detail);
    }
}
