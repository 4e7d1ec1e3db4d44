/*
 * Singleton detail with no fields. Equals accepts any NoneDetail, so every instance is
 * interchangeable with INSTANCE, and hashCode returns a fixed constant to match that equality.
 */
package app.dialog;

import android.support.v4.media.session.a_2;

public final class NoneDetail extends a_2 {
    public static final NoneDetail INSTANCE = new NoneDetail();

    @Override
    public final boolean equals(Object o) {
        if (this==o) {
            return true;
        }

        if (!(o instanceof NoneDetail)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1344689793;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
