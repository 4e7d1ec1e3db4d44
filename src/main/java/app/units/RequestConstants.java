/*
 * Sets up shared request values once: a JSON media type, a lazily built body and an ID counter.
 */
package app.units;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.MediaType;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public abstract class RequestConstants {

    public static final MediaType jsonMediaType;
    public static final Lazy jsonBody;

    public static final AtomicLong idSeed;

    static {
        // Reading this field initializes the media type class before parsing.
        Pattern mediaTypePattern = jd.w_2.d;
        jsonMediaType = MediaType.get("application/json; charset=utf-8");
        // Built on first access through the factory, not at class load.
        jsonBody = LazyKt.lazy(JsonBodyFactory.instance);
        // Seeded with the current time in milliseconds.
        idSeed = new AtomicLong(System.currentTimeMillis());
    }

}
