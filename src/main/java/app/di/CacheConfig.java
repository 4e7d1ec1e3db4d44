/*
 * Static cache sizing and location, plus a shared, reassignable default typeface and a route
 * prefix.
 */
package app.di;

import android.graphics.Typeface;
import android.os.Environment;
import text.StringOutlines;

public abstract class CacheConfig {
    public static final int CACHE_SIZE;
    public static final String CACHE_DIR;
    public static final int MEGABYTE;
    public static final String ROUTE_PREFIX;
    public static Typeface typeface;

    static {
        // 1024 squared is 1048576, so CACHE_SIZE is 10 × 1048576 = 10485760 bytes.
        int pow = (int) Math.pow(1024.0d, 2.0d);
        MEGABYTE = pow;
        CACHE_SIZE = pow * 10;
        // The path is resolved once, at class load, from the external storage root.
        CACHE_DIR = StringOutlines.concat(Environment.getExternalStorageDirectory().getAbsolutePath(), "/RendaNiaPartners/cache");
    }

    static {
        Typeface DEFAULT = Typeface.DEFAULT;
        typeface = DEFAULT;
        ROUTE_PREFIX = "R";
    }
}
