/*
 * Singleton detail with no fields. Equals accepts any PriceDetail, so every instance is
 * interchangeable with INSTANCE, and hashCode returns a fixed constant to stay consistent with
 * that equality.
 */
package app.dialog;

import android.support.v4.media.session.a_2;

public final class PriceDetail extends a_2 {

    public static final PriceDetail INSTANCE = new PriceDetail();

    @Override
    public final boolean equals(Object o) {
        if (this==o) {
            return true;
        }

        if (!(o instanceof PriceDetail)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1266221026;
    }

    @Override
    public final String toString() {
        return "Price";
    }
}
