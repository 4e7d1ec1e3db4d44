/*
 * Wraps one int as an immutable value, equal only to another Offset of exactly this class with the
 * same value.
 */
package app.ui.support;

public final class Offset {

    public final int value;

    public static final Offset ZERO = new Offset(0);

    public Offset(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || o.getClass() != Offset.class) {
            return false;
        }

        Offset other = (Offset) o;

        return this.value == other.value;
    }

    @Override
    public final int hashCode() {
        // The value is its own hash, so equal offsets hash alike.
        return value;
    }
}
