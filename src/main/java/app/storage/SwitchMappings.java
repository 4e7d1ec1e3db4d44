/*
 * Builds two lookup tables in a single static block. One is indexed by ChannelType ordinal and
 * maps GROUP to 1, OPEN to 2 and FEED to 3. The other maps StorageMode constants to 1 to 3 in
 * declaration order. Any ChannelType constant not listed keeps the default 0.
 */
package app.storage;

import chat.channel.ChannelType;

public abstract class SwitchMappings {
    public static final int[] $SwitchMap$chat$channel$ChannelType;
    public static final int[] $SwitchMap$app$storage$StorageMode;

    static {
        int[] channelTypes = new int[ChannelType.values().length];
        channelTypes[ChannelType.GROUP.ordinal()] = 1;
        channelTypes[ChannelType.OPEN.ordinal()] = 2;
        channelTypes[ChannelType.FEED.ordinal()] = 3;
        $SwitchMap$chat$channel$ChannelType = channelTypes;
        int[] storageModes = new int[StorageMode.values().length];
        storageModes[StorageMode.MEMORY.ordinal()] = 1;
        storageModes[StorageMode.DB.ordinal()] = 2;
        storageModes[StorageMode.MEMORY_AND_DB.ordinal()] = 3;
        $SwitchMap$app$storage$StorageMode = storageModes;
    }
}
