/*
 * Enum of value kinds, each bound to the lowercase string that getValue returns, for example
 * DECIMAL_PLACE gives decimal_place.
 */
package app.channel;

public enum DataType {
    NUMBER("number"),
    ENUM("enum"),
    TEXT("text"),
    REGEX("regex"),
    DECIMAL_PLACE("decimal_place"),
    UNKNOWN("unknown");

    public static final DataTypeCompanion Companion = new DataTypeCompanion();

    private final String value;

    DataType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
