/*
 * Forwards reads from upstream and copies every byte read into buffer, closing buffer at end of
 * input. A read failure, or a close before the end, calls onClose.a() instead. The closed flag
 * lets at most one of these outcomes run per instance.
 */
package source

import O.y_2
import md.a_2
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout
import java.io.IOException
import java.util.concurrent.TimeUnit

class ClosingSource(
    private val upstream: BufferedSource,
    private val onClose: y_2,
    private val buffer: BufferedSink
) : Source {
    private var closed = false

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead: Long
        try {
            bytesRead = upstream.read(sink, byteCount)
        } catch (e: IOException) {
            // a failed upstream read leaves the copy incomplete
            if (!closed) {
                closed = true
                onClose.a()
            }
            throw e
        }

        return when {
            bytesRead == -1L -> {
                if (!closed) {
                    closed = true
                    buffer.close()
                }
                -1L
            }
            else -> {
                // New bytes sit at the end of sink: with 100 bytes already there and 20 read, the
                // size is 120 and copying starts at offset 100.
                val offset = sink.size - bytesRead
                sink.copyTo(buffer.buffer, offset, bytesRead)
                buffer.emitCompleteSegments()
                bytesRead
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        // When a_2.i returns true, onClose.a() is skipped and closed stays false; upstream is
        // closed either way.
        if (!closed && !a_2.i(this, TimeUnit.MILLISECONDS)) {
            closed = true
            onClose.a()
        }
        upstream.close()
    }

    override fun timeout(): Timeout {
        return upstream.timeout()
    }
}
