package app.channel;

import A7.T_2;

// Maps each constant to its case index in switch statements.
public abstract class FailureStatusMapping {
    public static final int[] $SwitchMap$A7$T_2;

    static {
        // Only FAILED and CANCELED get cases; every other status maps to 0.
        int[] is = new int[T_2.values().length];
        is[T_2.FAILED.ordinal()] = 1;
        is[T_2.CANCELED.ordinal()] = 2;
        $SwitchMap$A7$T_2 = is;
    }
}
