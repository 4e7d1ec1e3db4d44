/*
 * Builds a lookup table indexed by FailureStatus ordinal that maps SUCCEEDED to 1, FAILED to 2 and
 * PENDING to 3, while any constant not listed keeps 0.
 */
package app.storage;

import app.message.FailureStatus;

public abstract class TaskStatusMapping {
    public static final int[] $SwitchMap$app$message$FailureStatus;

    static {
        int[] mapping = new int[FailureStatus.values().length];
        mapping[FailureStatus.SUCCEEDED.ordinal()] = 1;
        mapping[FailureStatus.FAILED.ordinal()] = 2;
        mapping[FailureStatus.PENDING.ordinal()] = 3;
        $SwitchMap$app$message$FailureStatus = mapping;
    }
}
