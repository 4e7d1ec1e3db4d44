/*
 * Value object carrying one flag, fromChunk, with equality, hashing and text derived from that
 * flag alone.
 */
package app.channel;

import com.bumptech.glide.d_2;

public final class ChunkCache extends d_2 {
    public final boolean fromChunk;

    public ChunkCache(boolean z) {
        this.fromChunk = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChunkCache)) {
            return false;
        }
        return this.fromChunk == ((ChunkCache) obj).fromChunk;
    }

    @Override
    public final int hashCode() {
        boolean z = this.fromChunk;
        // Both branches of the nested conditional yield 1 for true, so the hash is 1 for true and
        // 0 for false, consistent with equals.
        return z ? 1 : z ? 1 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Cache(fromChunk=");
        return lc.j.D(sb, this.fromChunk, ')');
    }
}
