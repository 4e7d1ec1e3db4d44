/*
 * Immutable value tied to a name and app id, with an origin and a timestamp; construction fails
 * fast on an empty name or app id or a null value, while origin is not checked and may be null.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

public final class ConditionalProperty {
    public final String appId;
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Object value;

    public ConditionalProperty(String name, String origin, String appId, long timestamp, Object value) {
        Preconditions.checkNotEmpty(name);
        Preconditions.checkNotEmpty(appId);
        Preconditions.checkNotNull(value);
        this.name = name;
        this.origin = origin;
        this.appId = appId;
        this.timestamp = timestamp;
        this.value = value;
    }
}
