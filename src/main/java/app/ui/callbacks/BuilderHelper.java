package app.ui.callbacks;

import java.util.Map;

/**
 * Fills the data-binding tag table (app.di.LayoutIdMap) two entries at a time.
 */
public final class BuilderHelper {
    private BuilderHelper() {
    }

    /** Puts key1 for layoutId1 and key2 for layoutId2 into map. */
    public static void putPair(int layoutId1, Map<String, Integer> map, String key1, int layoutId2, String key2) {
        map.put(key1, layoutId1);
        map.put(key2, layoutId2);
    }
}
