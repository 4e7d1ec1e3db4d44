/*
 * Members of ServiceAdapter (an R8-merged class) that copy library internals (Glide, ThreeTenBP, transcoder audio,
 * Sendbird events, Material calendar style); moved out unchanged and kept out of the build.
 */
package app.detail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;

import com.dordavel.channel.plugin.android.glide.GlideRequests;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers and instance methods that switch on kind; each method works only on its arguments
 * and kind.
 */
class ServiceAdapterLibraryCopies {
    /**
     * Calls e with params.i on each listener in list order; an empty list does nothing.
     */
    public static void dispatchEvent(B7.i_2 params, List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((A7.g_2) it.next()).e(params.i);
        }
    }

    /**
     * Builds a calendar item style from a style resource. A styleResId of 0 fails the check below
     * with its message before any attribute is read.
     */
    public static ServiceAdapter fromAttributes(Context context, int i) {
        com.bumptech.glide.d_2.l("Cannot create a CalendarItemStyle with a styleResId of 0", i != 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, N3.a_2.p);
        // The Rect takes its sides from attribute indexes 0, 2, 1 and 3 as left, top, right and
        // bottom, so index 1 is the right inset and index 2 the top.
        Rect rect = new Rect(obtainStyledAttributes.getDimensionPixelOffset(0, 0), obtainStyledAttributes.getDimensionPixelOffset(2, 0), obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0));
        ColorStateList firstColors = com.bumptech.glide.c_2.A(context, obtainStyledAttributes, 4);
        ColorStateList secondColors = com.bumptech.glide.c_2.A(context, obtainStyledAttributes, 9);
        ColorStateList thirdColors = com.bumptech.glide.c_2.A(context, obtainStyledAttributes, 7);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        i4.k_2 shape = i4.k_2.a(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0), new i4.a_2(0)).a();
        // Recycle only after every read, since a recycled TypedArray must not be read again.
        obtainStyledAttributes.recycle();
        return new ServiceAdapter(firstColors, secondColors, thirdColors, dimensionPixelSize, shape, rect);
    }

    @Override
    public void b(int i) {
    }

    @Override
    public io.channel.com.bumptech.glide.p_2 c(io.channel.com.bumptech.glide.b_2 glide, nb.d_2 lifecycle, nb.j requestManagerTreeNode, Context context) {
        return new GlideRequests(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public Object call_2(Object obj) {
        // Kind 22 ignores its input and returns a new ja.i_2(1, null, null). Kind 25 returns the
        // input's field b. Kind 28 and every other kind return the input unchanged after calling
        // f().
        switch (this.kind) {
            case 22:
                ja.i_2 previous = (ja.i_2) obj;
                return new ja.i_2(1, null, null);
            case 25:
                return ((ja.i_2) obj).b;
            case 28:
                Throwable error = (Throwable) obj;
                va.h_2.f.f().getClass();
                return error;
            default:
                ja.v_2 value = (ja.v_2) obj;
                va.h_2.f.f().getClass();
                return value;
        }
    }

    @Override
    public void d(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // Wraps the ByteBuffer so the retriever reads its media from memory.
        mediaMetadataRetriever.setDataSource(new M2.C_2((ByteBuffer) obj, 1));
    }

    /**
     * f and g both allocate a new bitmap of the requested size and config each call.
     */
    @Override
    public Bitmap f(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap g(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void h(Bitmap bitmap) {
        // The bitmap must not be drawn or read after this.
        bitmap.recycle();
    }

    @Override
    public Object i() {
        try {
            // A new digest is created on each call, and a missing SHA-256 algorithm is rethrown
            // unchecked.
            return new cb.f_2(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void j() {
    }

    @Override
    public boolean k() {
        return true;
    }

    /**
     * Fits the input samples into the output buffer. Fewer remaining than the output delegates to
     * l6.a_2.G.l; more remaining copies only what fits and drops the rest; equal counts copy
     * everything.
     */
    @Override
    public void l(ShortBuffer shortBuffer, ShortBuffer shortBuffer2, int i) {
        if (shortBuffer.remaining() < shortBuffer2.remaining()) {
            l6.a_2.G.l(shortBuffer, shortBuffer2, i);
        } else if (shortBuffer.remaining() > shortBuffer2.remaining()) {
            if (shortBuffer.remaining() >= shortBuffer2.remaining()) {
                // Example: 10 shorts remaining in the input and 6 in the output give a surplus of
                // 4. The limit is lowered by 4, 6 shorts are copied, the limit is restored, and
                // the position jumps to the limit so the 4 extra shorts are skipped.
                int remaining = shortBuffer.remaining() - shortBuffer2.remaining();
                ((Buffer) shortBuffer).limit(shortBuffer.limit() - remaining);
                shortBuffer2.put(shortBuffer);
                ((Buffer) shortBuffer).limit(shortBuffer.limit() + remaining);
                ((Buffer) shortBuffer).position(shortBuffer.limit());
                return;
            }
            throw new IllegalArgumentException("Illegal use of CutAudioStretcher");
        } else if (shortBuffer.remaining() <= shortBuffer2.remaining()) {
            shortBuffer2.put(shortBuffer);
        } else {
            throw new IllegalArgumentException("Illegal use of PassThroughAudioStretcher");
        }
    }

    @Override
    public long m(V5.c_2 type, long time) {
        // The time is returned as given, whatever the type.
        return time;
    }

    @Override
    public Object o(kc.k_2 temporal) {
        // Kind 6 turns the temporal into the zoned type named in the error message. Kind 14
        // queries it with this object. Kind 15 takes the kc.n_2.a result, else kc.n_2.e. Other
        // kinds build gc.i_2 from NANO_OF_DAY, or return null when that field is absent.
        switch (this.kind) {
            case 6:
                gc.p_2 zoned = temporal instanceof gc.p_2 ? (gc.p_2) temporal : null;
                if (zoned == null) {
                    try {
                        gc.m_2 zone = gc.m_2.k(temporal);
                        kc.a_2 field = kc.a_2.INSTANT_SECONDS;
                        if (temporal.a(field)) {
                            try {
                                // Tries instant seconds plus nano-of-second first; a failure here
                                // falls through to the second attempt below.
                                return gc.p_2.m(temporal.f(field), temporal.i(kc.a_2.NANO_OF_SECOND), zone);
                            } catch (gc.c_2 unused) {
                            }
                        }
                        return gc.p_2.o(gc.h_2.n(temporal), zone, null);
                    } catch (gc.c_2 unused2) {
                        // Any failure to find the zone or build the value is rethrown with the
                        // temporal and its class name.
                        throw new gc.c_2("Unable to obtain ZonedDateTime from TemporalAccessor: " + temporal + ", type " + temporal.getClass().getName());
                    }
                }
                return zoned;
            case 14:
                return (gc.m_2) temporal.g(this);
            case 15:
                gc.m_2 zone = (gc.m_2) temporal.g(kc.n_2.a);
                return zone != null ? zone : (gc.m_2) temporal.g(kc.n_2.e);
            default:
                kc.a_2 nanoOfDay = kc.a_2.NANO_OF_DAY;
                if (temporal.a(nanoOfDay)) {
                    return gc.i_2.p(temporal.f(nanoOfDay));
                }
                return null;
        }
    }

    @Override
    public void p(ShortBuffer shortBuffer, int inputRate, ShortBuffer shortBuffer2, int outputRate, int channels) {
        // Samples are copied only when both rates match; differing rates throw instead of
        // converting.
        if (inputRate == outputRate) {
            shortBuffer2.put(shortBuffer);
            return;
        }
        throw new IllegalArgumentException("Illegal use of PassThroughAudioResampler");
    }

    public int q(Object obj) {
        return ((m1.g_2) obj).c;
    }

    public boolean r(Object obj) {
        return ((m1.g_2) obj).d;
    }

    @Override
    public void shutdown() {
    }

    public ServiceAdapter(ColorStateList firstColors, ColorStateList secondColors, ColorStateList thirdColors, int size, i4.k_2 shape, Rect rect) {
        // Kind 3 is fixed here, and each side of rect goes through com.bumptech.glide.d_2.m.
        this.kind = 3;
        com.bumptech.glide.d_2.m(rect.left);
        com.bumptech.glide.d_2.m(rect.top);
        com.bumptech.glide.d_2.m(rect.right);
        com.bumptech.glide.d_2.m(rect.bottom);
    }
}
