package text;

/**
 * Shared string helpers that several call sites use instead of repeating the same code.
 */
public final class StringOutlines {
    private StringOutlines() {
    }

    /** Joins two strings; a null one is written as "null", as string concatenation does. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
