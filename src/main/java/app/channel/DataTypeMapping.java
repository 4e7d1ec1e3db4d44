/*
 * Fills, once at class load, the table indexed by DataType ordinal with case numbers 1 through 6
 * in declaration order.
 */
package app.channel;

// Maps each constant to its case index in switch statements.
public abstract class DataTypeMapping {
    public static final int[] $SwitchMap$app$channel$DataType;

    static {
        // Sizing by values().length gives every constant a slot.
        int[] is = new int[DataType.values().length];
        is[DataType.NUMBER.ordinal()] = 1;
        is[DataType.ENUM.ordinal()] = 2;
        is[DataType.TEXT.ordinal()] = 3;
        is[DataType.REGEX.ordinal()] = 4;
        is[DataType.DECIMAL_PLACE.ordinal()] = 5;
        is[DataType.UNKNOWN.ordinal()] = 6;
        $SwitchMap$app$channel$DataType = is;
    }
}
