package app.channel;

// Maps each constant to its case index in switch statements.
public abstract class CommandTypeMapping {
    public static final int[] $SwitchMap$a7$u_2;

    static {
        // Indexed by ordinal, so reordering a7.u_2's constants needs no change here.
        int[] is = new int[a7.u_2.values().length];
        is[a7.u_2.CONSTRUCTOR.ordinal()] = 1;
        is[a7.u_2.FETCH.ordinal()] = 2;
        is[a7.u_2.DISPOSE.ordinal()] = 3;
        $SwitchMap$a7$u_2 = is;
    }
}
