/*
 * Singleton reject reason with code "001", its description text and PriceDetail.INSTANCE as
 * detail, all kept in RejectReason's final fields.
 */
package app.dialog;

import android.support.v4.media.session.a_2;

public final class PriceReason extends RejectReason {

    public static final PriceReason INSTANCE = new PriceReason("001", "견적 금액 맞지 않음", PriceDetail.INSTANCE);

    /**
     * Equality is by type alone, so any two PriceReason objects compare equal whatever fields they
     * hold, and the constant hash keeps hashing consistent with that.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PriceReason)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1025361818;
    }

    @Override
    public final String toString() {
        return "Reason4";
    }

    public PriceReason(String code, String description, a_2 detail) {
        super(code, description, detail);
    }
}
