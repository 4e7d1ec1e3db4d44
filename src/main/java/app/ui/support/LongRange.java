/*
 * Pairs two non-negative longs, start and end, as an immutable value equal only to another
 * LongRange of exactly this class with both fields matching. It also provides shared constants for
 * the zero range and for ranges with an end at Long.MAX_VALUE.
 */
package app.ui.support;

import util.AssertUtils;

/**
 * @property start long
 * @property end long
 */
public final class LongRange {
    public final long start;
    public final long end;

    public LongRange(long start, long end) {
        // Each end is checked on its own; a start greater than end passes both checks.
        AssertUtils.checkArgument(start >= 0);
        AssertUtils.checkArgument(end >= 0);
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || o.getClass() != LongRange.class) {
            return false;
        }

        LongRange other = (LongRange) o;

        return this.start == other.start && this.end == other.end;
    }

    @Override
    public final int hashCode() {
        // Each long is cast to int, which keeps its low 32 bits. For example, (1, 2) hashes to
        // 1*31+2 = 33, and Long.MAX_VALUE becomes -1.
        return (int) start * 31 + (int) end;
    }

    public static final LongRange ZERO = new LongRange(0, 0);
    private static final LongRange INF_K = new LongRange(Long.MAX_VALUE, Long.MAX_VALUE);
    private static final LongRange INF_S = new LongRange(Long.MAX_VALUE, 0);
    private static final LongRange INF_E = new LongRange(0, Long.MAX_VALUE);

    /**
     * DEFAULT is the same instance as ZERO, so DEFAULT == ZERO holds.
     */
    public static final LongRange DEFAULT = ZERO;

}
