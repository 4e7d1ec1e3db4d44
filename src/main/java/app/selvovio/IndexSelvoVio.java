/*
 * Seek map built from parallel arrays of byte positions and times, searched by interpolate in
 * either direction. The duration is the last time passed through b_2.a, so the times array must be
 * non-empty. Seeking clamps the target to the duration, passes it through b_2.b and interpolates
 * times to positions, while getTimeUsAtPosition interpolates positions to times.
 */
package app.selvovio;

import I9.t_2;

import app.ui.support.b_2;

import android.util.Pair;

import f9.n_2;
import f9.q_2;

public final class IndexSelvoVio implements PositionSelvoVio {
    public final long durationUs;
    public final long[] timesMs;
    public final long[] positions;

    @Override
    public long getDataStartPosition() {
        return -1L;
    }

    @Override
    public boolean f() {
        return true;
    }

    public IndexSelvoVio(long[] jArr, long[] jArr2) {
        this.positions = jArr;
        this.timesMs = jArr2;
        this.durationUs = b_2.a(jArr2[jArr2.length - 1]);
    }

    @Override
    public long b() {
        return this.durationUs;
    }

    @Override
    public long getTimeUsAtPosition(long j) {
        return b_2.a(interpolate(j, this.positions, this.timesMs).second.longValue());
    }

    @Override
    public n_2 i(long j) {
        Pair<Long, Long> interpolate = interpolate(b_2.b(t_2.f(j, 0L, this.durationUs)), this.timesMs, this.positions);
        // Both points of the pair are identical, so a seek lands exactly on the interpolated
        // entry.
        q_2 seekPoint = new q_2(b_2.a(interpolate.first.longValue()), interpolate.second.longValue());
        return new n_2(seekPoint, seekPoint);
    }

    // Linearly interpolates the value in jArr2 for j between the nearest reference points in jArr.
    public static Pair<Long, Long> interpolate(long j, long[] jArr, long[] jArr2) {
        int binarySearchFloor = t_2.c(jArr, j, true);
        long j2 = jArr[binarySearchFloor];
        long j3 = jArr2[binarySearchFloor];
        int i = binarySearchFloor + 1;
        // The last reference point has no neighbour to interpolate toward, so that point's own
        // pair is returned.
        if (i == jArr.length) {
            return Pair.create(Long.valueOf(j2), Long.valueOf(j3));
        }
        long j4 = jArr[i];
        long j5 = jArr2[i];
        // Equal neighbours would give a zero divisor, so the fraction becomes 0. Example: j=150
        // between 100→1000 and 200→3000 gives 0.5*2000+1000 = 2000, paired with j itself.
        return Pair.create(Long.valueOf(j), Long.valueOf(((long) ((j4 == j2 ? 0.0d : ((double) j - j2) / (j4 - j2)) * (j5 - j3))) + j3));
    }
}
