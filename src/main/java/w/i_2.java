package w;

/**
 * R8-merged static helpers (not a Compose class). Only the members the app calls are here.
 */
public final class i_2 {

    /**
     * The ordinal of an enum value that R8 stored as an int (ordinal + 1), as the enum's switch
     * reads it.
     */
    public static int f(int value) {
        return value - 1;
    }
}
