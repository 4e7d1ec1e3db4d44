package app.units;

import com.google.android.gms.internal.measurement.i1_2;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public abstract class RequestConstants {

    public static final jd.w_2 jsonMediaType;
    public static final yc.i_2 jsonBody;

    public static final AtomicLong idSeed;

    static {
        // Reading this field initializes the media type class before parsing.
        Pattern mediaTypePattern = jd.w_2.d;
        jsonMediaType = android.support.v4.media.session.a_2.a0("application/json; charset=utf-8");
        jsonBody = i1_2.C(JsonBodyFactory.instance);
        // Seeded with the current time in milliseconds, so ids from separate process runs are
        // unlikely to start from the same value.
        idSeed = new AtomicLong(System.currentTimeMillis());
    }

}
