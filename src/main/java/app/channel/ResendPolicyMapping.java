package app.channel;

import A7.Q_2;

// Maps each constant to its case index in switch statements.
public abstract class ResendPolicyMapping {
    public static final int[] $SwitchMap$A7$Q_2;

    static {
        // Any constant not listed stays 0 and falls to a switch default.
        int[] is = new int[Q_2.values().length];
        is[Q_2.ALL.ordinal()] = 1;
        is[Q_2.NONE.ordinal()] = 2;
        is[Q_2.ONLY_REPLY_TO_CHANNEL.ordinal()] = 3;
        $SwitchMap$A7$Q_2 = is;
    }
}
