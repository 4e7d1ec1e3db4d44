/*
 * Bundles an optional buffer, id and time; EMPTY holds null and zeros.
 */
package app.media.encoder

import java.nio.ByteBuffer

data class EncoderData(val buffer: ByteBuffer?, val id: Int, val timeUs: Long) {
    companion object {
        @JvmField
        val EMPTY = EncoderData(null, 0, 0L)
    }
}
