/*
 * Wraps a count of seconds as a value compared by that count.
 */
package app.units;

public final class Seconds {
    public final long value;
    public Seconds(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Seconds && value == ((Seconds) o).value;
    }

    @Override
    public final int hashCode() {
        long bits = value;
        // Folds the high and low halves together, so 1L << 32 hashes to 1.
        return (int) (bits ^ (bits >>> 32));
    }

    @Override
    public final String toString() {
        return "Seconds(value=" + value + ")";
    }
}
