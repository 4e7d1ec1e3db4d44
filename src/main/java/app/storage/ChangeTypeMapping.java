/*
 * Builds a lookup table indexed by SettingKey ordinal that maps MESSAGE_COLLECTION_ACCESSED_AT to
 * 1 and CUSTOM to 2, while every other key keeps the default 0.
 */
package app.storage;

import settings.SettingKey;

public abstract class ChangeTypeMapping {
    public static final int[] $SwitchMap$settings$SettingKey;

    static {
        int[] mapping = new int[SettingKey.values().length];
        mapping[SettingKey.MESSAGE_COLLECTION_ACCESSED_AT.ordinal()] = 1;
        mapping[SettingKey.CUSTOM.ordinal()] = 2;
        $SwitchMap$settings$SettingKey = mapping;
    }
}
