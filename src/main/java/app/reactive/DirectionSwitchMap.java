/*
 * Builds a lookup table once, at class load, from each Direction ordinal to a small case number.
 */
package app.reactive;

// Maps Direction ordinals to switch case indices.
public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$app$reactive$Direction;

    static {
        // The table is sized from values(), so every constant has a slot, and any constant without
        // an entry keeps Java's default of 0.
        int[] map = new int[Direction.values().length];
        // PREV, ordinal 0, maps to 1, and NEXT, ordinal 1, maps to 2.
        map[Direction.PREV.ordinal()] = 1;
        map[Direction.NEXT.ordinal()] = 2;
        $SwitchMap$app$reactive$Direction = map;
    }
}
