/*
 * Maps between time and byte position for a stream with a fixed bitrate, and answers seek queries
 * with points snapped to whole blocks. The constructor derives the data size and duration from the
 * end and start offsets. An end of -1 marks the size as unknown, which makes f() false and makes
 * i() return a single point at the data start.
 */
package app.selvovio;

import I9.t_2;

import f9.n_2;
import f9.p_2;
import f9.q_2;

public final class ConstantBitrateSelvoVio implements PositionSelvoVio, p_2 {
    public final int bitrate;
    public final int blockSize;
    public final long dataEnd;
    public final long dataSize;
    public final long dataStart;
    public final long durationUs;

    // True when the data size is known.
    @Override
    public boolean f() {
        return this.dataSize != -1;
    }

    public ConstantBitrateSelvoVio(int i, int i2, long j, long j2) {
        this.dataEnd = j;
        this.dataStart = j2;
        // A block size of -1 becomes 1, which keeps the division in i() from dividing by -1.
        this.blockSize = i2 == -1 ? 1 : i2;
        this.bitrate = i;
        if (j == -1) {
            this.dataSize = -1L;
            this.durationUs = -9223372036854775807L;
            return;
        }
        long j3 = j - j2;
        this.dataSize = j3;
        // Bytes times 8,000,000 divided by the bitrate gives microseconds: 16000 bytes at 128000
        // gives 1,000,000.
        this.durationUs = (Math.max(0L, j3) * 8000000) / i;
    }

    @Override
    public long getDataStartPosition() {
        return -1L;
    }

    @Override
    public long getTimeUsAtPosition(long j) {
        return (Math.max(0L, j - this.dataStart) * 8000000) / this.bitrate;
    }

    // Duration in microseconds.
    @Override
    public long b() {
        return this.durationUs;
    }

    // Seek points around the given time in microseconds, aligned to whole blocks.
    @Override
    public n_2 i(long j) {
        long j2 = this.dataSize;
        if (j2 == -1) {
            q_2 seekPoint = new q_2(0L, this.dataStart);
            return new n_2(seekPoint, seekPoint);
        }
        // Converts the time to a byte offset and rounds down to a block multiple: at bitrate
        // 128000 with block 417, 1,000,000 us gives 16000 bytes, then 38*417 = 15846.
        long j3 = (((this.bitrate * j) / 8000000) / ((long) this.blockSize)) * ((long) this.blockSize);
        // Clamped to the range 0 to dataSize minus blockSize so the point stays inside the data,
        // then shifted by dataStart.
        long clamp = t_2.f(j3, 0L, j2 - ((long) this.blockSize)) + this.dataStart;
        long timeUsAtPosition = getTimeUsAtPosition(clamp);
        q_2 seekPoint2 = new q_2(timeUsAtPosition, clamp);
        // When the snapped point falls before the target and another block still fits before
        // dataEnd, the next block boundary is returned as the second point.
        if (timeUsAtPosition < j) {
            long j4 = (long) this.blockSize;
            if (j4 + clamp < this.dataEnd) {
                long j5 = clamp + j4;
                return new n_2(seekPoint2, new q_2(getTimeUsAtPosition(j5), j5));
            }
        }
        return new n_2(seekPoint2, seekPoint2);
    }
}
