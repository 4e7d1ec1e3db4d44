/*
 * Builds a lookup table indexed by StorageMode ordinal that maps MEMORY to 1, DB to 2 and
 * MEMORY_AND_DB to 3. All three constants get a nonzero case.
 */
package app.storage;

public abstract class StorageModeMapping {
    public static final int[] $SwitchMap$app$storage$StorageMode;

    static {
        int[] mapping = new int[StorageMode.values().length];
        mapping[StorageMode.MEMORY.ordinal()] = 1;
        mapping[StorageMode.DB.ordinal()] = 2;
        mapping[StorageMode.MEMORY_AND_DB.ordinal()] = 3;
        $SwitchMap$app$storage$StorageMode = mapping;
    }
}
