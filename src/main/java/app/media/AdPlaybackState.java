/*
 * Describes ad groups placed on a media timeline. Each group has a time in microseconds, matched
 * by index with a per-group state object, and the whole also holds a content duration. Equality
 * and hashing cover all of these, and group states are compared through their own equals.
 */
package app.media;

import java.util.Arrays;

public final class AdPlaybackState {
    public static final AdPlaybackState NONE = new AdPlaybackState();
    public final int adGroupCount;
    public final long[] adGroupTimesUs;
    public final UriGroupState[] adGroups;
    public final long contentDurationUs;

    public AdPlaybackState(long... adGroupTimesUs) {
        this.adGroupCount = adGroupTimesUs.length;
        // The array is copied, so later writes to the caller's array cannot change this state.
        this.adGroupTimesUs = Arrays.copyOf(adGroupTimesUs, adGroupCount);

        adGroups = new UriGroupState[adGroupCount];
        for (int groupIndex = 0; groupIndex < adGroupCount; groupIndex++) {
            adGroups[groupIndex] = new UriGroupState();
        }
        // Every instance built here gets this same constant, so the duration never tells apart two
        // states made by this constructor.
        contentDurationUs = -9223372036854775807L;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AdPlaybackState.class != o.getClass()) return false;

        var other = (AdPlaybackState) o;

        if (adGroupCount != other.adGroupCount) return false;
        else if (contentDurationUs != other.contentDurationUs) return false;
        else if (!Arrays.equals(adGroupTimesUs, other.adGroupTimesUs)) return false;
        else if (!Arrays.equals(adGroups, other.adGroups)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = 31 * ((adGroupCount * 31 + (int) (0)) * 31 + (int) contentDurationUs);
        result = 31 * (result + Arrays.hashCode(adGroupTimesUs));
        return result + Arrays.hashCode(adGroups);
    }
}
