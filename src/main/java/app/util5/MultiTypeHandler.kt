/*
 * Gathers many unrelated interface implementations in one class. Only toString, call, d and o
 * branch on handlerType; every other method behaves the same for each instance. The work includes
 * copying a drawable's buffer to a file, parsing an event message from a byte buffer, pointing a
 * MediaMetadataRetriever at a file descriptor, trimming or downsampling 16-bit audio buffers,
 * answering accessor queries, and empty or constant stubs. The companion object adds stateless
 * helpers for protocol lists, requests and header names. handlerType is the only field, so calls
 * can come in any order.
 */
package app.util5

import Ad.i_2
import I9.n_2
import I9.t_2
import Q0.l_2
import ab.w_2
import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log
import f9.f_2
import h0.A_2
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ShortBuffer
import java.util.Arrays
import java.util.Collections
import jd.B_2
import jd.E_2
import nb.j

// handlerType selects which of the merged behaviours a shared method performs.
class MultiTypeHandler(val handlerType: Int) : cb.a_2,
                                                                              g6.a_2,
                                                                              kc.o_2,
                                                                              h0.H_2,
                                                                              hb.z_2,
                                                                              l6.a_2,
                                                                              l9.h_2,
                                                                              Ya.k_2,
                                                                              nb.d_2,
                                                                              j,
                                                                              ja.o_2,
                                                                              p9.d_2,
                                                                              na.b_2,
                                                                              na.o_2 {

    /**
     * Returns true once the write succeeds and false when it throws IOException, logging only if
     * the WARN level (5) is loggable for the tag. Any other exception, including a failed cast,
     * propagates.
     */
    override fun h(obj: Any?, file: File, options: Ya.h_2): Boolean {
        val drawable = (obj as w_2).get() as lb.b_2
        return try {
            ub.a_2.b(((drawable.a.b as Q2.h_2).k as Wa.c_2).d.asReadOnlyBuffer(), file)
            true
        } catch (ex: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", ex)
            }
            false
        }
    }

    override fun b(key: Ya.d_2): File? {
        return null
    }

    override fun f(request: nb.e_2) {
    }

    override fun j(listener: nb.e_2) {
        listener.onStart()
    }

    override fun clear() {
    }

    /**
     * Fields are read in this order: two strings, where a null throws NullPointerException at the
     * !! checks; a value; a presentation delta that is only logged when non-zero; a field that
     * t_2.p combines with 1000 and the value to give the duration; and an id. Every byte from the
     * reader's offset a up to the buffer limit becomes the message data.
     */
    override fun m(buffer: p9.f_2): p9.c_2 {
        val dataBuffer = buffer.g
        val bufferArray = dataBuffer.array()
        val bufferLimit = dataBuffer.limit()
        val byteArrayWrapper = n_2(bufferLimit, bufferArray)
        val schemeId = byteArrayWrapper.i()
        schemeId!!
        val schemeValue = byteArrayWrapper.i()
        schemeValue!!
        val value = byteArrayWrapper.n()
        val presentationTimeDelta = byteArrayWrapper.n()
        if (presentationTimeDelta != 0L) {
            Log.w("EventMessageDecoder", "Ignoring non-zero presentation_time_delta: $presentationTimeDelta")
        }
        val eventDuration = t_2.p(byteArrayWrapper.n(), 1000L, value)
        val id = byteArrayWrapper.n()
        val messageData = Arrays.copyOfRange(bufferArray, byteArrayWrapper.a, bufferLimit)
        return p9.c_2(arrayOf<p9.b_2>(q9.a_2(schemeId, schemeValue, eventDuration, id, messageData)))
    }

    override fun k(value: Long): Long {
        return 0L
    }

    /**
     * Only handlerType 6 replaces the default Object text.
     */
    override fun toString(): String {
        if (this.handlerType != 6) return super.toString()
        return "RectangleShape"
    }

    override fun n(options: Ya.h_2): Int {
        return 1
    }

    override fun i(key: Ya.d_2, writer: Z0.c_2) {
    }

    override fun c(duration: Long) {
    }

    override fun g(size: Long, direction: l_2, density: Q0.b_2): h0.D_2 {
        return A_2(q4.b_2.u(g0.c_2.b, size))
    }

    companion object {
        @JvmStatic
        fun toProtocolNames(protocols: List<B_2>): ArrayList<String> {
            val arrayList = ArrayList<B_2>()
            for (protocol in protocols) {
                if (protocol != B_2.HTTP_1_0) {
                    arrayList.add(protocol)
                }
            }
            val arrayList2 = ArrayList<String>(zc.p_2.m(arrayList, 10))
            for (protocol in arrayList) {
                arrayList2.add(protocol.a)
            }
            return arrayList2
        }

        @JvmStatic
        fun removeBody(request: E_2?): E_2? {
            if (request?.x != null) {
                val requestBuilder = request.y()
                requestBuilder.i = null
                return requestBuilder.b()
            }
            return request
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<B_2>): ByteArray {
            val buffer = i_2()
            for (str in toProtocolNames(protocols)) {
                buffer.n0(str.length)
                buffer.x0(str)
            }
            return buffer.T(buffer.d)
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // A missing java.vm.name property gives null, which does not equal the literal, so the
            // result is false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        /**
         * Returns false when G0 matches name against any of the eight listed names, and true for
         * every other name.
         */
        @JvmStatic
        fun isEndToEnd(name: String): Boolean {
            return (!Uc.q_2.G0("Connection", name) && !Uc.q_2.G0("Keep-Alive", name) && !Uc.q_2.G0("Proxy-Authenticate", name) && !Uc.q_2.G0("Proxy-Authorization", name) && !Uc.q_2.G0("TE", name) && !Uc.q_2.G0("Trailers", name) && !Uc.q_2.G0("Transfer-Encoding", name) && !Uc.q_2.G0("Upgrade", name))
        }
    }

    /**
     * Type 24 never returns normally: it wraps the Throwable in ma.f_2 and throws it. Every other
     * type calls va.h_2.f.b().
     */
    override fun call(obj: Any?) {
        return when (this.handlerType) {
            24 -> {
                val e = obj as Throwable
                throw ma.f_2(e)
            }
            else -> {
                va.h_2.f.b()
            }
        }
    }

    override fun r(): Set<Any?> {
        return Collections.emptySet()
    }

    /**
     * Type 7 passes the AssetFileDescriptor's start offset and length, so only that slice is read.
     * Other types pass the whole ParcelFileDescriptor. A source of the wrong type throws
     * ClassCastException.
     */
    override fun d(mediaMetadataRetriever: MediaMetadataRetriever, source: Any?) {
        when (this.handlerType) {
            7 -> {
                val fd = source as AssetFileDescriptor
                mediaMetadataRetriever.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            }
            else -> {
                mediaMetadataRetriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
            }
        }
    }

    /**
     * Input must hold at least as many samples as output has room for. Output is then filled
     * completely and the surplus is discarded. Example: 10 samples in input and room for 6 give an
     * excess of 4. The limit drops by 4 so put copies exactly 6, the limit is restored, and moving
     * position to the limit skips the other 4.
     */
    override fun l(input: ShortBuffer, output: ShortBuffer, channels: Int) {
        if (input.remaining() < output.remaining()) {
            throw IllegalArgumentException("Illegal use of CutAudioStretcher")
        }
        val excess = input.remaining() - output.remaining()
        (input as Buffer).limit(input.limit() - excess)
        output.put(input)
        (input as Buffer).limit(input.limit() + excess)
        (input as Buffer).position(input.limit())
    }

    override fun call_2(obj: Any?): Any? {
        val value = obj as ja.j
        va.h_2.f.c()
        return value
    }

    override fun a(input: f_2): Long = -1L

    override fun e(): f9.p_2 {
        return f9.o_2(-9223372036854775807L)
    }

    override fun o(accessor: kc.k_2): Any? {
        // Type 5 delegates to gc.g_2.o. Type 9 turns a missing or gc.n_2 result into null. Type 14
        // queries the accessor with this object. Other types convert EPOCH_DAY only when a()
        // reports the field as available.
        return when (this.handlerType) {
            5 -> gc.g_2.o(accessor)
            9 -> {
                val zone = accessor.g(kc.n_2.a) as gc.m_2?
                if (zone == null || zone is gc.n_2) null else zone
            }
            14 -> accessor.g(this) as kc.p_2?
            else -> {
                val field = kc.a_2.EPOCH_DAY
                if (accessor.a(field)) gc.g_2.w(accessor.f(field)) else null
            }
        }
    }

    /**
     * Keeps ceil(outputRate / inputRate × frames) frames and skips the rest. remainingToConsume
     * counts frames still to copy, and remainingToKeep counts frames still to skip. Example: 4
     * mono frames going from 44100 to 22050 give ceil 2 and toDrop 2. Frame 1 is copied, frame 2
     * skipped and frame 3 copied; the loop then stops because the copy count is 0, and frame 4
     * stays in input.
     */
    override fun p(input: ShortBuffer, inputSampleRate: Int, output: ShortBuffer, outputSampleRate: Int, channels: Int) {
        if (inputSampleRate < outputSampleRate) {
            throw IllegalArgumentException("Illegal use of DownsampleAudioResampler")
        }
        if (channels != 1 && channels != 2) {
            throw IllegalArgumentException("Illegal use of DownsampleAudioResampler. Channels:$channels")
        }
        val frames = input.remaining() / channels
        val ceil = Math.ceil((outputSampleRate.toDouble() / inputSampleRate.toDouble()) * frames.toDouble()).toInt()
        val toDrop = frames - ceil
        var remainingToConsume = ceil
        var remainingToKeep = toDrop
        // Both fractions start at 1, so the first frame handled by the loop is copied. With equal
        // rates toDrop is 0: the second fraction is NaN, the loop never runs and nothing is
        // copied.
        var keepFraction = ceil.toFloat() / ceil.toFloat()
        var consumeFraction = toDrop.toFloat() / toDrop.toFloat()
        // Copies or skips frames, whichever is proportionally further behind.
        while (remainingToConsume > 0 && remainingToKeep > 0) {
            if (keepFraction >= consumeFraction) {
                remainingToConsume--
                output.put(input.get())
                if (channels == 2) {
                    output.put(input.get())
                }
                keepFraction = remainingToConsume.toFloat() / ceil.toFloat()
            } else {
                remainingToKeep--
                (input as Buffer).position(input.position() + channels)
                consumeFraction = remainingToKeep.toFloat() / toDrop.toFloat()
            }
        }
    }
}
