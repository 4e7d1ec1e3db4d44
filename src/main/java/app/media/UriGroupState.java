/*
 * Holds three parallel arrays for one ad group: track types, URIs and times in microseconds. All
 * three are empty when built here, and they are compared and hashed by element content.
 */
package app.media;

import android.net.Uri;
import java.util.Arrays;

public final class UriGroupState {
    public final int[] trackTypes;
    public final Uri[] uris;
    public final long[] timesUs;

    public UriGroupState() {
        this.trackTypes = new int[0];
        this.uris = new Uri[0];
        this.timesUs = new long[0];
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UriGroupState.class != o.getClass()) return false;
        var other = (UriGroupState) o;
        if (!Arrays.equals(uris, other.uris)
                || !Arrays.equals(trackTypes, other.trackTypes)
                || !Arrays.equals(timesUs, other.timesUs))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the three array hashes together, so any two states that equals accepts always hash
        // alike.
        int result = 31 * ((-31 + Arrays.hashCode(uris)) * 31 + Arrays.hashCode(trackTypes));
        return result + Arrays.hashCode(timesUs);
    }
}
