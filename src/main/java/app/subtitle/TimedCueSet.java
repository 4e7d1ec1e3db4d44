/*
 * Serves subtitle cues for playback times from two parallel arrays, timesUs and cues, where a time
 * and its cue share an index. getCues finds an index with CueTimeSearch.floorIndex and returns the
 * cue there, or an empty list. getNextTimeIndex uses ceilingIndex and maps an out-of-range result
 * to -1. getTime is bounds-checked. Every switch runs the same code for any kind, so kind does not
 * change the results.
 */
package app.subtitle;

import app.cue.CueProvider;
import app.cue.SubtitleCue;
import app.util.AssertUtils;
import app.util.CueTimeSearch;

import java.util.Collections;
import java.util.List;

public final class TimedCueSet implements CueProvider {
    public final int kind;
    public final SubtitleCue[] cues;
    /**
     * getTimeCount reports this array's length, and getTime accepts only indices below it.
     */
    public final long[] timesUs;

    @Override // app.cue.CueProvider
    public final int getNextTimeIndex(long timeUs) {
        switch (this.kind) {
            case 0:
                long[] times = this.timesUs;
                int index = CueTimeSearch.ceilingIndex(times, timeUs, false, false);
                // Any index not below times.length means no later time. For example, with two
                // times an index of 2 is returned as -1.
                if (index < times.length) {
                    return index;
                }
                return -1;
            default:
                long[] times2 = this.timesUs;
                int index2 = CueTimeSearch.ceilingIndex(times2, timeUs, false, false);
                if (index2 < times2.length) {
                    return index2;
                }
                return -1;
        }
    }

    @Override // app.cue.CueProvider
    public final long getTime(int i) {
        switch (this.kind) {
            case 0:
                // Both bounds are checked before the array read, so i must lie in 0..length-1.
                AssertUtils.checkArgument(i >= 0);
                long[] times = this.timesUs;
                AssertUtils.checkArgument(i < times.length);
                return times[i];
            default:
                AssertUtils.checkArgument(i >= 0);
                long[] times2 = this.timesUs;
                AssertUtils.checkArgument(i < times2.length);
                return times2[i];
        }
    }

    @Override // app.cue.CueProvider
    public final List getCues(long timeUs) {
        switch (this.kind) {
            case 0:
                int index = CueTimeSearch.floorIndex(this.timesUs, timeUs, false);
                // Either -1 or a null slot in cues gives an empty list. A null entry therefore
                // marks a span with no cue on screen.
                if (index != -1) {
                    SubtitleCue cue = this.cues[index];
                    if (cue != null) {
                        return Collections.singletonList(cue);
                    }
                }
                return Collections.emptyList();
            default:
                int index2 = CueTimeSearch.floorIndex(this.timesUs, timeUs, false);
                if (index2 != -1) {
                    SubtitleCue cue2 = this.cues[index2];
                    if (cue2 != null) {
                        return Collections.singletonList(cue2);
                    }
                }
                return Collections.emptyList();
        }
    }

    @Override // app.cue.CueProvider
    public final int getTimeCount() {
        return this.timesUs.length;
    }

    /**
     * Arrays are stored as passed, cues first, then times, then kind.
     */
    public TimedCueSet(SubtitleCue[] cueArr, long[] times, int i) {
        this.kind = i;
        this.cues = cueArr;
        this.timesUs = times;
    }
}
