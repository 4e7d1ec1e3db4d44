package util

import A7.K_2
import A7.L_2
import Ad.E_2
import B.Q_2
import B.c0_2
import B.r0_2
import E.G_2
import E.H_2
import E.I_2
import E.J_2
import E.M_2
import F4.d0_2
import H7.w_2
import M.s3_2
import M.z0_2
import P.S_2
import P.W_2
import P.x0
import P.x_2
import S6.B_2
import U1.N_2
import U1.P_2
import app.dialog.C_2
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.opengl.GLES20
import android.opengl.GLU
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.M0_2
import androidx.compose.ui.platform.f0_2
import androidx.compose.ui.semantics.AppendedSemanticsElement
import app.album.v_2
import app.album.z_2
import coil.target.ImageViewTarget
import com.google.android.gms.internal.measurement.i1_2
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.gauges.GaugeManager
import com.rendania.partners.data.Contract
import com.rendania.partners.data.ContractFile
import com.rendania.partners.fcm.PushReceiver
import com.rendania.partners.http.json.JSContractEscrow
import com.rendania.partners.http.json.JSEstimateV3
import com.rendania.partners.http.json.JSPush
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel
import com.rendania.partners.ui.main.more.notice.NoticeViewModel
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import f0.m_2
import f0.n_2
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.SSLPeerUnverifiedException
import jd.u_2
import u0.V_2
import scroll.s_2
import x5.q_2
import x5.t_2
import y.g0_2
import y.j1_2

abstract class UiHelpers {

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun cleanChain(hostname: String, chain: List<*>): List<*>

    /**
     * These abstract reflection members have no shared body here, so what they return for a given
     * class or field comes entirely from the subclass.
     */
    abstract fun findAccessor(recordClass: Class<*>, field: Field): Method

    abstract fun findConstructor(recordClass: Class<*>): Constructor<*>

    abstract fun buildPath(path: i4.u_2, start: Float, end: Float)

    abstract fun getRecordNames(recordClass: Class<*>): Array<String>

    abstract fun isRecordClass(clazz: Class<*>): Boolean

    companion object {
        /**
         * Holds the class loader resolved by getDynamiteClassLoader; it stays null until a lookup
         * yields a non-null loader, so a null value makes the next call try again.
         */
        @JvmField
        var sessionStore: ClassLoader? = null

        /**
         * Caches the thread that getDynamiteClassLoader found or started; once non-null, later
         * lookups skip the thread-group search and only read this thread's context class loader.
         */
        @JvmField
        var workerThread: Thread? = null

        @JvmField
        var strings: Array<String>? = null

        @JvmStatic
        fun checkGlError() {
            // Keeps calling glGetError until it returns 0 (GL_NO_ERROR), logging each code through
            // GLU.gluErrorString, so the error queue is empty afterwards and older errors are not
            // reported against the next GL call.
            var error = GLES20.glGetError()
            if (error != 0) {
                do {
                    Log.e("Spherical.Utils", "glError " + GLU.gluErrorString(error))
                    error = GLES20.glGetError()
                } while (error != 0)
            }
        }

        /**
         * Moves node to m_2.Inactive according to its current state ordinal and returns whether
         * that happened; ordinal 1 first clears the child that d0_2.B returns, recursively, and
         * ordinal 2 gives way only when forced is true.
         */
        @JvmStatic
        fun clearFocus(node: n_2, forced: Boolean, refreshFocusEvents: Boolean): Boolean {
            val inactive = m_2.Inactive
            // Ordinal 0 is written straight to Inactive, ordinal 3 needs no change and returns
            // true, and any ordinal outside 0 to 3 throws.
            when (node.w0().ordinal) {
                0 -> {
                    node.z0(inactive)
                    if (refreshFocusEvents) {
                        ud.m_2.h0(node)
                    }
                }
                1 -> {
                    // The child is cleared before its parent, so a refusal lower down returns
                    // false and leaves this node in its old state; a null child skips straight to
                    // clearing this node.
                    val child = d0_2.B(node)
                    if (child != null && !clearFocus(child, forced, refreshFocusEvents)) {
                        return false
                    }
                    node.z0(inactive)
                    if (refreshFocusEvents) {
                        ud.m_2.h0(node)
                    }
                }
                // Ordinal 2 is only cleared when forced; otherwise the node keeps its state and
                // the false result makes callers such as requestFocusAndActivate and
                // requestFocusForChild drop the request.
                2 -> {
                    if (forced) {
                        node.z0(inactive)
                        if (refreshFocusEvents) {
                            ud.m_2.h0(node)
                        }
                    }
                    return forced
                }
                3 -> {}
                else -> throw A0.e_2(22)
            }
            return true
        }

        @JvmStatic
        fun drainChunks(chunks: ArrayDeque<ByteArray>, total: Int): ByteArray {
            // Joins the chunks in queue order into one array of exactly total bytes; an empty
            // queue gives an empty array whatever total is.
            if (chunks.isEmpty()) {
                return ByteArray(0)
            }

            // When the first chunk already holds total bytes it is returned as it is, with no
            // copy.
            val head = chunks.remove()
            if (head.size == total) {
                return head
            }

            var remaining = total - head.size
            // copyOf pads with zeros or truncates to total, so a head longer than total leaves
            // remaining negative and the loop never runs. Example: a 128-byte head with total 50
            // returns its first 50 bytes.
            val result = head.copyOf(total)
            // Each later chunk adds at most remaining bytes at offset total - remaining. Example:
            // chunks of 128 and 512 with total 200 copy 72 bytes of the second chunk to offset
            // 128. If the queue runs out before remaining reaches 0, ArrayDeque.remove throws
            // NoSuchElementException.
            while (remaining > 0) {
                val next = chunks.remove()
                val count = Math.min(remaining, next.size)
                System.arraycopy(next, 0, result, total - remaining, count)
                remaining -= count
            }
            return result
        }

        /**
         * Splits size into its high and low 32 bits and passes each to q4.b_2.H with a pair of
         * bounds from constraints, then packs the two results through a.a_2.e. The pairs follow
         * the reading used in offsetConstraints, where Q0.a_2.j and h give minWidth and maxWidth,
         * and i and g give minHeight and maxHeight.
         */
        @JvmStatic
        fun offsetByConstraints(constraints: Long, size: Long): Long = a.a_2.e(
            q4.b_2.H((size shr 32).toInt(), Q0.a_2.j(constraints), Q0.a_2.h(constraints)),
            q4.b_2.H((size and 0xffffffffL).toInt(), Q0.a_2.i(constraints), Q0.a_2.g(constraints))
        )

        @JvmStatic
        fun unionConstraints(constraints: Long, other: Long): Long {
            // Each of other's four bounds goes through q4.b_2.H with this constraints' matching
            // pair (j and h for the first two, i and g for the last two), and createConstraints
            // then rejects any result whose maximum falls below its minimum.
            return createConstraints(
                q4.b_2.H(Q0.a_2.j(other), Q0.a_2.j(constraints), Q0.a_2.h(constraints)),
                q4.b_2.H(Q0.a_2.h(other), Q0.a_2.j(constraints), Q0.a_2.h(constraints)),
                q4.b_2.H(Q0.a_2.i(other), Q0.a_2.i(constraints), Q0.a_2.g(constraints)),
                q4.b_2.H(Q0.a_2.g(other), Q0.a_2.i(constraints), Q0.a_2.g(constraints))
            )
        }

        /**
         * clampHeight and clampWidth make the same q4.b_2.H call on a single value, using the i
         * and g pair for height and the j and h pair for width.
         */
        @JvmStatic
        fun clampHeight(y: Int, constraints: Long): Int {
            return q4.b_2.H(y, Q0.a_2.i(constraints), Q0.a_2.g(constraints))
        }

        @JvmStatic
        fun clampWidth(x: Int, constraints: Long): Int {
            return q4.b_2.H(x, Q0.a_2.j(constraints), Q0.a_2.h(constraints))
        }

        @JvmStatic
        fun parseSampledUsers(body: t_2, searchKey: f7.a_2?, selfUserId: String?): L_2? {
            // A body with no "key" reading gives null for the whole call instead of a partial
            // result; every other field below has a fallback.
            val key = android.support.v4.media.session.a_2.P("key", body) ?: return null
            val users = android.support.v4.media.session.a_2.K("sampled_user_info", body)
            val userModels: List<K_2>
            // The "sampled_user_info" map, when present, wins over the plain id lists. Each entry
            // key becomes the user id and its value goes through a9.f_2.S. When that conversion or
            // a field yields null, nickname and profile_url default to an empty string and
            // require_auth_for_profile_image to false.
            if (users != null) {
                val models = ArrayList<K_2>()
                for (entry in users.a.entries) {
                    val userModel = a9.f_2.S(entry.value as q_2)
                    val nickname = userModel?.let { android.support.v4.media.session.a_2.P("nickname", it) } ?: ""
                    val thumbnail = userModel?.let { android.support.v4.media.session.a_2.P("profile_url", it) } ?: ""
                    val requireAuth = userModel?.let {
                        android.support.v4.media.session.a_2.D("require_auth_for_profile_image", it)
                    } ?: false
                    models.add(K_2(entry.key as String, searchKey, nickname, thumbnail, requireAuth))
                }
                userModels = models
            } else {
                // Without user info, ids come from "sampled_user_ids", falling back to "user_ids",
                // and each id is wrapped together with searchKey only.
                val ids = android.support.v4.media.session.a_2.B("sampled_user_ids", body)
                    ?: android.support.v4.media.session.a_2.A("user_ids", body)
                userModels = (ids as Iterable<String>).map { K_2(it, searchKey) }
            }
            // userIds keeps the order and duplicates of userModels, but messageOffset is a map, so
            // a repeated id gives one entry, and every id maps to the same lastTs. Example: ids
            // [a, b, a] produce three models and a two-entry offset map.
            val userIds = userModels.map { it.a }
            // lastTs prefers "last_ts" and otherwise reads "latest_updated_at" with 0 as its
            // default.
            val lastTs = android.support.v4.media.session.a_2.N("last_ts", body)
                ?: android.support.v4.media.session.a_2.M(body, "latest_updated_at", 0L)
            val messageOffset = userIds.associateWith { lastTs }
            // count falls back to the number of models, and is_self_included falls back to whether
            // selfUserId appears among the collected ids.
            return L_2(
                key,
                lastTs,
                android.support.v4.media.session.a_2.N("count", body) ?: userModels.size.toLong(),
                android.support.v4.media.session.a_2.D("is_self_included", body) ?: userIds.contains(selfUserId),
                userModels,
                messageOffset
            )
        }

        @JvmStatic
        fun renderMaskBitmap(cacheScope: e0.c_2, radius: Float): h0.e_2 {
            // The bitmap side is twice the rounded-up radius. Example: radius 4.3 rounds up to 5,
            // so a 10 by 10 bitmap is needed.
            val size = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
            var bitmap = d0_2.a_3
            var canvas = d0_2.b
            var drawScope = d0_2.c
            // The bitmap and canvas live in static fields of d0_2 and are reused across calls.
            // They are replaced only when absent or too small in either dimension, so the cache
            // only grows and the returned bitmap can be larger than size.
            if (bitmap == null || canvas == null || size > bitmap.a.width || size > bitmap.a.height) {
                val created = h0.D_2.d(size, size, 1)
                d0_2.a_3 = created
                val newCanvas = h0.c_2()
                newCanvas.a = Canvas(h0.D_2.h(created))
                d0_2.b = newCanvas
                bitmap = created
                canvas = newCanvas
            }
            // The draw scope is created once and then shared, which is why its parameters are
            // saved and restored around the drawing below.
            if (drawScope == null) {
                drawScope = j0.c_2()
                d0_2.c = drawScope
            }
            val layoutDirection = cacheScope.a.layoutDirection
            val bitmapSize = ud.m_2.o(bitmap.a.width, bitmap.a.height)
            val params = drawScope.a
            // The four fields of drawScope.a are saved first so that this call's cacheScope,
            // layout direction, canvas and bitmap size stay in place only for the draw calls
            // between canvas.save() and canvas.g(); writing the saved values back afterwards
            // leaves the shared scope as it was found.
            val previousDensity = params.a
            val previousLayoutDirection = params.b
            val previousCanvas = params.c
            val previousSize = params.d
            params.a = cacheScope
            params.b = layoutDirection
            params.c = canvas
            params.d = bitmapSize
            canvas.save()
            // The first call spans the whole drawScope.c() size from offset 0 with h0.r.b. The
            // next two use the same color value: one places a shape of radius by radius at
            // g0.c_2.b, and the other a shape of the given radius at p0.c_2.j(radius, radius).
            j0.e_2.i(drawScope, h0.r.b, 0L, drawScope.c(), 0.0f, null, 58)
            j0.e_2.i(drawScope, h0.D_2.c(4278190080L), g0.c_2.b, ud.m_2.o(radius, radius), 0.0f, null, 120)
            j0.e_2.c(drawScope, h0.D_2.c(4278190080L), radius, p0.c_2.j(radius, radius), 120)
            canvas.g()
            params.a = previousDensity
            params.b = previousLayoutDirection
            params.c = previousCanvas
            params.d = previousSize
            return bitmap
        }

        @JvmStatic
        fun logDebug(arg: Any?, tag: String, format: String) {
            // The tag goes through buildLogTag first, so it carries the TRuntime. prefix and stays
            // within the length limit on older releases.
            val logTag = buildLogTag(tag)
            // Level 3 is Log.DEBUG; the message is only formatted when that level is loggable for
            // the tag, so a disabled tag costs no String.format call.
            if (Log.isLoggable(logTag, 3)) {
                Log.d(logTag, String.format(format, arg))
            }
        }

        @JvmStatic
        fun checkDependencyCycle(list: ArrayList<x4.b_2>) {
            // Maps each provided type, together with a set flag, to the nodes that provide it; one
            // x4.g_2 node is made per component and may appear under several keys.
            val seen = HashMap<x4.h_2, MutableSet<x4.g_2>>(list.size)
            for (component in list) {
                val node = x4.g_2(component)
                for (depType in component.b as Set<x4.q_2>) {
                    // A nonzero component.e marks every type of that component as a set
                    // contribution. Set keys may gather many providers, but a second provider for
                    // a non-set key throws IllegalArgumentException naming the type.
                    val isSet = component.e != 0
                    val key = x4.h_2(depType, isSet)
                    if (!seen.containsKey(key)) {
                        seen[key] = HashSet()
                    }
                    val deps = seen[key]!!
                    if (deps.isNotEmpty() && !isSet) {
                        throw IllegalArgumentException("Multiple components provide $depType.")
                    }
                    deps.add(node)
                }
            }
            // Edges come only from dependencies in component.c whose c field is 0. node.b gathers
            // the nodes that provide what it needs, and each provider's c gathers the nodes that
            // need it. A dependency with b == 2 looks up set keys only, and a key with no
            // providers is skipped.
            for (nodes in seen.values) {
                for (node in nodes) {
                    for (dependency in node.a.c as Set<x4.i_2>) {
                        if (dependency.c == 0) {
                            val isSet = dependency.b == 2
                            val providers = seen[x4.h_2(dependency.a, isSet)] ?: continue
                            for (provider in providers) {
                                node.b.add(provider)
                                provider.c.add(node)
                            }
                        }
                    }
                }
            }
            // all drops the duplicates that appear when one node sits under several keys.
            val all = HashSet<x4.g_2>()
            for (nodes in seen.values) {
                all.addAll(nodes)
            }
            // Nodes that no other node depends on start the walk.
            val roots = HashSet<x4.g_2>()
            for (node in all) {
                if (node.c.isEmpty()) {
                    roots.add(node)
                }
            }
            // Kahn's topological sort, run from consumers toward providers: each removed node is
            // counted and deleted from its providers' c sets, and a provider whose c set empties
            // is queued next. Example: if A needs B and B needs A, both c sets stay non-empty, no
            // root exists, processed stays 0 and the check below fails.
            var processed = 0
            while (roots.isNotEmpty()) {
                val node = roots.iterator().next()
                roots.remove(node)
                processed++
                for (dependent in node.b as HashSet<x4.g_2>) {
                    dependent.c.remove(node)
                    if (dependent.c.isEmpty()) {
                        roots.add(dependent)
                    }
                }
            }
            // The check passes when the number of ordered nodes equals list.size.
            if (processed == list.size) {
                return
            }
            // Only nodes whose dependents and providers are both still non-empty are reported, so
            // a leftover provider that needs nothing is left out because its b set is empty.
            val cycle = ArrayList<x4.b_2>()
            for (node in all) {
                if (node.c.isNotEmpty() && node.b.isNotEmpty()) {
                    cycle.add(node.a)
                }
            }
            throw x4.j("Dependency cycle detected: " + Arrays.toString(cycle.toArray()), 18)
        }

        @JvmStatic
        fun logError(tag: String, message: String, t: Exception) {
            val logTag = buildLogTag(tag)
            // Level 6 is Log.ERROR; the exception is passed to Log.e with the message, so its
            // stack trace is logged too.
            if (Log.isLoggable(logTag, 6)) {
                Log.e(logTag, message, t)
            }
        }

        @JvmStatic
        fun <R> applyToChannel(channel: S6.f_2, block: Lc.c_2<Any, R>): R? {
            // Runs block on the channel itself when channel.b() is GROUP and on its t field when
            // it is FEED, and returns null for every other kind; a null result can therefore mean
            // an unsupported kind or a block that returned null.
            return when (channel.b()) {
                S6.h_2.GROUP -> block.invoke(channel as B_2)
                S6.h_2.FEED -> block.invoke((channel as S6.m_2).t)
                else -> null
            }
        }

        @JvmStatic
        fun getClassNavigatorName(clazz: Class<*>): String {
            val navigatorNames = P_2.b
            // P_2.b caches names per class, so after a successful lookup the annotation is not
            // read again for that class.
            var name = navigatorNames[clazz] as String?
            if (name == null) {
                val annotation: N_2? = clazz.getAnnotation(N_2::class.java)
                name = annotation?.value

                // A missing annotation and an empty value both throw, naming the class's simple
                // name; nothing is cached on failure, so every retry reads the annotation again.
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for " + clazz.simpleName)
                }
                navigatorNames[clazz] = name
            }

            return name
        }

        @JvmStatic
        fun buildLogTag(tag: String): String {
            // Below API 26 the combined tag is cut to 23 characters, the tag-length limit Android
            // logging applies on those releases. The nine-character TRuntime. prefix leaves 14
            // characters of tag. Example: "DownloadScheduler" becomes "TRuntime.DownloadSchedu".
            return if (Build.VERSION.SDK_INT < 26) {
                ("TRuntime." + tag).let { if (it.length > 23) it.substring(0, 23) else it }
            } else {
                "TRuntime.".plus(tag)
            }
        }

        @JvmStatic
        fun grantFocus(node: n_2) {
            // After w0.f_2.w runs with a U6.m_2 built from this node, the state becomes m_2.Active
            // only from ordinals 1 and 3; ordinals 0 and 2 keep their state.
            w0.f_2.w(node, U6.m_2(12, node))
            val ordinal = node.w0().ordinal
            if (ordinal == 1 || ordinal == 3) {
                node.z0(m_2.Active)
            }
        }

        @JvmStatic
        fun cacheKey(url: u_2): String {
            // Hashes url.i with the "MD5" algorithm through j5.b_2, so equal url.i values give
            // equal keys.
            return j5.b_2.k(url.i).c("MD5").e()
        }

        @JvmStatic
        fun layoutSemantics(
            modifier: b0.m_2,
            itemProvider: Sc.l_2<*>,
            state: H_2,
            orientation: g0_2,
            userScrollEnabled: Boolean,
            reverseScrolling: Boolean,
            composer: P.p_2
        ): b0.m_2 {
            // The four composer.Z calls in this function each pair with a later composer.t(false),
            // and the pairs nest in the order they open.
            composer.Z(1070136913)
            composer.Z(773894976)
            composer.Z(-492369756)
            // A slot value other than the sentinel P.l_2.a is reused as it stands; the sentinel
            // leads to a new holder built by s_2.b from P.q_2.z(composer).
            val rememberedScope = composer.P()
            val empty = P.l_2.a
            val scopeHolder = if (rememberedScope == empty) s_2.b(P.q_2.z(composer), composer) else rememberedScope
            composer.t(false)
            val coroutineScope = (scopeHolder as x_2).a
            composer.t(false)
            val keys = arrayOf<Any?>(itemProvider, state, orientation, userScrollEnabled)
            composer.Z(-568225417)
            var changed = false
            // The loop uses or rather than ||, so composer.g runs for all four keys on every pass
            // instead of stopping at the first change.
            for (i in 0 until 4) {
                changed = changed or composer.g(keys[i])
            }
            var semantics = composer.P()
            // The semantics element is rebuilt when any key reports a change or the slot still
            // holds the sentinel; otherwise the stored element is reused.
            if (changed || semantics == empty) {
                val isVertical = orientation == g0_2.Vertical
                val indexForKey = E.K_2(itemProvider, 0)
                val scrollAxisRange = B0.h_2(J_2(state, 0), J_2(state, 1), reverseScrolling)
                // Scroll actions exist only when userScrollEnabled is true; otherwise both are
                // null, and only the index lookup, axis range and collection info are set.
                val scrollToIndex = if (userScrollEnabled) M_2(0, coroutineScope, state, isVertical) else null
                val scrollBy = if (userScrollEnabled) Q_2(itemProvider, coroutineScope, state, 8) else null
                val collectionInfo = state.c()
                val properties = I_2(indexForKey, isVertical, scrollAxisRange, scrollToIndex, scrollBy, collectionInfo)
                semantics = AppendedSemanticsElement(false, properties)
                composer.k0(semantics)
            }
            composer.t(false)
            // The result is modifier.c applied to the stored element, so the caller's modifier
            // comes first.
            val result = modifier.c(semantics as b0.m_2)
            composer.t(false)
            return result
        }

        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // The checks run in a fixed order: width bounds, then height bounds, then non-negative
            // minimums, so (5, 3, -1, 0) reports the width error first. Maximums are not compared
            // with zero directly, but each must reach its minimum, which must be at least 0.
            if (maxWidth < minWidth) {
                throw IllegalArgumentException("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
            }
            if (maxHeight < minHeight) {
                throw IllegalArgumentException("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
            }
            if (minWidth < 0 || minHeight < 0) {
                throw IllegalArgumentException("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
            }
            return V4.e_2.z(minWidth, maxWidth, minHeight, maxHeight)
        }

        @JvmStatic
        fun setCachedImage(view: AppCompatImageView, profileUrl: String) {
            val loader = m2.a_2.a(view.context)

            // The request carries profileUrl as its data and an ImageViewTarget on view.
            // request.b() is called before request.a() builds the value handed to the loader
            // obtained for view.context.
            val request = w2.f_2(view.context)
            request.c = profileUrl
            request.d = ImageViewTarget(view)
            request.b()

            loader.b(request.a())
        }

        @JvmStatic
        fun maxConstraints(maxWidth: Int, maxHeight: Int, defaults: Int): Long {
            // Minimums are always 0. Bit 2 of defaults replaces maxWidth with Int.MAX_VALUE, and
            // bit 8 does the same for maxHeight. Example: maxConstraints(100, 200, 2) yields
            // bounds (0, Int.MAX_VALUE, 0, 200).
            return createConstraints(
                0,
                if ((defaults and 2) != 0) Int.MAX_VALUE else maxWidth,
                0,
                if ((defaults and 8) != 0) Int.MAX_VALUE else maxHeight
            )
        }

        @JvmStatic
        fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
            // Each bound is shifted by the offset and floored at 0. Example: minWidth 10 and
            // maxWidth 50 with horizontal -20 give minWidth 0 and maxWidth 30.
            var minWidth = Q0.a_2.j(constraints) + horizontal
            if (minWidth < 0) {
                minWidth = 0
            }
            var maxWidth = Q0.a_2.h(constraints)
            // An Int.MAX_VALUE maximum is left as it is, so a positive offset cannot wrap it
            // around to a negative value.
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            }
            var minHeight = Q0.a_2.i(constraints) + vertical
            if (minHeight < 0) {
                minHeight = 0
            }
            var maxHeight = Q0.a_2.g(constraints)
            // Height follows the same rules as width, with the floor applied through offsetHeight.
            if (maxHeight != Int.MAX_VALUE) {
                val offsetHeight = maxHeight + vertical
                maxHeight = if (offsetHeight >= 0) offsetHeight else 0
            }
            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        @JvmStatic
        fun contractDatesSection(
            editable: Boolean,
            contractDate: Long,
            buildStartDate: Long,
            buildExpectEndDate: Long,
            contractDateClickable: Lc.c_2<Long, Unit>,
            buildStartDateClickable: Lc.c_2<Long, Unit>,
            buildExpectEndDateClickable: Lc.c_2<Long, Unit>,
            composer: P.p_2,
            changed: Int
        ) {
            composer.a0(423268481)
            // dirty holds three bits per argument above bit 0: bits 1-3 for editable, 4-6 for
            // contractDate, and so on up to bits 19-21 for the last callback. A slot the caller
            // left at 0 is filled from a composer check, with 4 when composer.h, f or i returns
            // true and 2 when it returns false, scaled to the slot's position (32 or 16 for the
            // second slot). A nonzero slot from changed is kept as it is.
            var dirty = if ((changed and 0xe) == 0) (if (composer.h(editable)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(contractDate)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.f(buildStartDate)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.f(buildExpectEndDate)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.i(contractDateClickable)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.i(buildStartDateClickable)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composer.i(buildExpectEndDateClickable)) 1048576 else 524288)
            }
            // The mask 0x2db6db keeps bit 0 plus the lowest and highest bit of each of the seven
            // slots. 599186 requires bit 0 clear and each slot to show its low bit only, which is
            // what the values written for false checks give. Example: contractDate checked true
            // adds 32, so that slot's low bit is clear, the comparison fails and the body runs.
            // When every check is false and composer.G() is true, only composer.U() runs.
            if ((dirty and 0x2db6db) == 599186 && composer.G()) {
                composer.U()
            } else {
                composer.Z(1440598293)
                var contractSlot = composer.P()
                val empty = P.l_2.a
                val policy = S_2.r
                // The three open flags start false through P.q_2.M with the shared policy S_2.r; a
                // slot holding anything other than P.l_2.a is cast and reused instead of being
                // recreated.
                if (contractSlot == empty) {
                    contractSlot = P.q_2.M(false, policy)
                    composer.k0(contractSlot)
                }
                val contractDateOpen = contractSlot as W_2<Boolean>
                var startSlot = w_2.l(composer, false, 1440598363)
                if (startSlot == empty) {
                    startSlot = P.q_2.M(false, policy)
                    composer.k0(startSlot)
                }
                val buildStartOpen = startSlot as W_2<Boolean>
                var endSlot = w_2.l(composer, false, 1440598437)
                if (endSlot == empty) {
                    endSlot = P.q_2.M(false, policy)
                    composer.k0(endSlot)
                }
                val buildEndOpen = endSlot as W_2<Boolean>
                composer.t(false)
                // When the section is not editable, all three flags are forced back to false on
                // every pass, so none of them stays set after a switch from editable to read-only.
                if (!editable) {
                    contractDateOpen.value = false
                    buildStartOpen.value = false
                    buildEndOpen.value = false
                }
                val fill = androidx.compose.foundation.layout.d_2.a
                val padding = 10f
                val cardModifier = androidx.compose.foundation.layout.c_2.k(fill, 0.0f, padding, 0.0f, 0.0f, 13)
                val background = Nc.a_2.w(2131099690, composer)
                // The card frame (10 of padding, corner size 10, fixed background and 1-wide
                // border resources) holds a c8.s_2 content object that gets the dates, callbacks
                // and the three flags.
                z0_2.h(
                    cardModifier, I.e_2.a(padding), background, 0L,
                    com.bumptech.glide.d_2.b(1f, Nc.a_2.w(2131099709, composer)), 0.0f,
                    X.h_2.b(
                        composer, 1995432381,
                        c8.s_2(
                            contractDate, editable, contractDateClickable, buildStartDate, buildStartDateClickable,
                            buildExpectEndDate, buildExpectEndDateClickable, contractDateOpen, buildStartOpen, buildEndOpen
                        )
                    ),
                    composer, 1572870, 40
                )
            }
            // The object stored in scope.d carries every argument plus the incoming changed, not
            // dirty.
            val scope = composer.x()
            if (scope != null) {
                scope.d = c8.t_2(
                    editable, contractDate, buildStartDate, buildExpectEndDate, contractDateClickable,
                    buildStartDateClickable, buildExpectEndDateClickable, changed
                )
            }
        }

        @JvmStatic
        fun customClearFocus(node: n_2, direction: Int): Int {
            // Returns 1 or 2: ordinals 0 and 3 keep the default 1, ordinal 2 gives 2, and ordinal
            // 1 defers to its focused child.
            var result = 1
            when (node.w0().ordinal) {
                0 -> {}
                1 -> {
                    // An ordinal-1 node must have a child from d0_2.B; a missing child throws.
                    val child = d0_2.B(node) ?: throw IllegalArgumentException("ActiveParent with no focused child")
                    var childResult = customClearFocus(child, direction)
                    // A child result of 1 is folded into 0, so both ordinary outcomes reach the
                    // guarded read and leave this node at 1, and only a 2 is passed upward.
                    // Example: two ordinal-1 nodes above an ordinal-2 node return 2 at every
                    // level.
                    if (childResult == 1) {
                        childResult = 0
                    }
                    if (childResult == 0) {
                        // node.P guards the read against re-entry: a nested call that reaches this
                        // node while the flag is set skips the read, and finally resets the flag
                        // even when the read throws.
                        if (!node.P) {
                            node.P = true
                            try {
                                // reads the custom exit property while the guard flag is set
                                node.v0().k
                            } finally {
                                node.P = false
                            }
                        }
                    } else {
                        result = childResult
                    }
                }
                2 -> result = 2
                3 -> {}
                else -> throw A0.e_2(22)
            }
            return result
        }

        @JvmStatic
        fun contractFileRow(
            changed: Int,
            clickable: Lc.a_2<Unit>,
            remove: Lc.c_2<ContractFile, Unit>,
            composer: P.p_2,
            contractFile: ContractFile,
            removable: Boolean
        ) {
            composer.a0(1828084243)
            val modifierCompanion = b0.j.b
            val fill = androidx.compose.foundation.layout.d_2.a
            val alignment = b0.a_2.M
            composer.Z(693286680)
            val measurePolicy = c0_2.a(B.h_2.a, alignment, composer)
            composer.Z(-1323940314)
            val compositeKey = composer.P_3
            val localMap = composer.p()
            val constructor = w0.i_2.b
            val skippable = V_2.i(fill)
            // Content is only emitted when composer.a is a P.d_2; any other value calls P.q_2.H
            // and then throws NullPointerException.
            if (composer.a !is P.d_2) {
                P.q_2.H()
                throw NullPointerException()
            }
            composer.c0()
            // composer.O decides between passing constructor to composer.o and calling
            // composer.n0. The measure policy and local map then go to the w0.i_2.f and w0.i_2.e
            // setters, and compositeKey is applied again only when composer.O is true or the
            // stored value differs.
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.n0()
            }
            P.q_2.U(w0.i_2.f, composer, measurePolicy)
            P.q_2.U(w0.i_2.e, composer, localMap)
            val setCompositeKey = w0.i_2.i
            if (composer.O || composer.P() != compositeKey) {
                lc.j.H(compositeKey, composer, compositeKey, setCompositeKey)
            }
            lc.j.I(0, skippable, x0(composer), composer, 2058660585)
            composer.Z(-55716815)
            val rememberedSource = composer.P()
            val empty = P.l_2.a
            val interactionSource = (if (rememberedSource == empty) s_2.a(composer) else rememberedSource) as A.l_2
            composer.t(false)
            composer.Z(-55716761)
            // clickable sits in slot 2 of changed (mask 0x380). The click object is rebuilt when
            // that slot is 256, or when the slot, after xor with 0x180, is above 256 and
            // composer.i(clickable) is true. Examples: slot 256 rebuilds through the second test;
            // slot 128 gives 256 after xor and 128 under 0x180, so the stored object stays; slot 0
            // gives 384 and leaves the decision to composer.i.
            val invalid = ((changed and 0x380) xor 0x180) > 256 && composer.i(clickable) || (changed and 0x180) == 256
            var clickSlot = composer.P()
            if (invalid || clickSlot == empty) {
                clickSlot = a8.H_2(clickable, 3)
                composer.k0(clickSlot)
            }
            val onClick = clickSlot as Lc.a_2<Unit>
            composer.t(false)
            // Only the file name is the click target, and it shares interactionSource from the
            // slot above.
            val nameModifier = androidx.compose.foundation.a_2.c(modifierCompanion, interactionSource, null, false, null, onClick, 28)
            s3_2.b(
                contractFile.fileName, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131068
            )
            composer.Z(778783022)
            // Removable rows add an icon 23 in size, padded by 2 and clipped to the shape I.e_2.a.
            // Its click passes remove and contractFile to c8.u_2, with 0 as the last argument.
            if (removable) {
                val iconModifier = androidx.compose.foundation.layout.d_2.h(
                    androidx.compose.foundation.layout.c_2.g(modifierCompanion, 2f), 23f
                )
                val circle = I.e_2.a
                z0_2.h(
                    androidx.compose.foundation.a_2.d(
                        io.channel.com.bumptech.glide.e_2.A(iconModifier, circle),
                        c8.u_2(remove, contractFile, 0)
                    ),
                    circle, 0L, 0L, null, 0.0f, c8.j.a, composer, 1572864, 60
                )
            }
            lc.j.J(composer, false, false, true, false)
            composer.t(false)
            val scope = composer.x()
            if (scope != null) {
                scope.d = v_2(removable, contractFile, clickable, remove, changed)
            }
        }

        @JvmStatic
        fun performExitFocus(node: n_2) {
            if (!node.Q) {
                node.Q = true
                try {
                    // reads the custom enter property while the guard flag is set
                    node.v0().j
                } finally {
                    node.Q = false
                }
            }
        }

        @JvmStatic
        fun contractFileThumbnail(
            changed: Int,
            clickable: Lc.a_2<Unit>,
            remove: Lc.c_2<ContractFile, Unit>,
            composer: P.p_2,
            contractFile: ContractFile,
            removable: Boolean
        ) {
            composer.a0(-1624951950)
            val modifierCompanion = b0.j.b
            // Here the whole 74-sized box is the click target, unlike contractFileRow, where only
            // the name is.
            val sizeModifier = androidx.compose.foundation.layout.d_2.h(modifierCompanion, 74f)
            composer.Z(-311376439)
            val rememberedSource = composer.P()
            val empty = P.l_2.a
            val interactionSource = (if (rememberedSource == empty) s_2.a(composer) else rememberedSource) as A.l_2
            composer.t(false)
            composer.Z(-311376385)
            // This is the same rebuild test as in contractFileRow, applied to slot 3 (mask
            // 0x1c00), where clickable sits here. Example: slot 0x400 gives 0x800 after xor with
            // 0xc00, which is not above 2048, and 0x400 and 0xc00 is 1024, so the stored object
            // stays; slot 0x800 rebuilds through the second test.
            val invalid = ((changed and 0x1c00) xor 0xc00) > 2048 && composer.i(clickable) || (changed and 0xc00) == 2048
            var clickSlot = composer.P()
            if (invalid || clickSlot == empty) {
                clickSlot = a8.H_2(clickable, 4)
                composer.k0(clickSlot)
            }
            val onClick = clickSlot as Lc.a_2<Unit>
            composer.t(false)
            val boxModifier = androidx.compose.foundation.a_2.c(sizeModifier, interactionSource, null, false, null, onClick, 28)
            composer.Z(733328855)
            val measurePolicy = B.n_2.c(b0.a_2.a, false, composer)
            composer.Z(-1323940314)
            val compositeKey = composer.P_3
            val localMap = composer.p()
            val constructor = w0.i_2.b
            val skippable = V_2.i(boxModifier)
            if (composer.a !is P.d_2) {
                P.q_2.H()
                throw NullPointerException()
            }
            composer.c0()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.n0()
            }
            P.q_2.U(w0.i_2.f, composer, measurePolicy)
            P.q_2.U(w0.i_2.e, composer, localMap)
            val setCompositeKey = w0.i_2.i
            if (composer.O || composer.P() != compositeKey) {
                lc.j.H(compositeKey, composer, compositeKey, setCompositeKey)
            }
            lc.j.I(0, skippable, x0(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            z0_2.h(
                androidx.compose.foundation.layout.d_2.c, I.e_2.a(6f), 0L, 0L, null, 0.0f,
                X.h_2.b(composer, 97995188, r0_2(14, contractFile)), composer, 1572870, 60
            )
            composer.Z(-311375749)
            // The remove icon is placed with b0.a_2.g inside the box and gets the same padding of
            // 2 and size of 23 as in the row; c8.u_2 gets 1 as its last argument.
            if (removable) {
                val iconModifier = androidx.compose.foundation.layout.d_2.h(
                    androidx.compose.foundation.layout.c_2.g(boxScope.a(modifierCompanion, b0.a_2.g), 2f), 23f
                )
                val circle = I.e_2.a
                z0_2.h(
                    androidx.compose.foundation.a_2.d(
                        io.channel.com.bumptech.glide.e_2.A(iconModifier, circle),
                        c8.u_2(remove, contractFile, 1)
                    ),
                    circle, 0L, 0L, null, 0.0f, c8.j.b, composer, 1572864, 60
                )
            }
            lc.j.J(composer, false, false, true, false)
            composer.t(false)
            val scope = composer.x()
            if (scope != null) {
                scope.d = v_2(removable, contractFile, remove, clickable, changed)
            }
        }

        @JvmStatic
        fun customRequestFocus(node: n_2, direction: Int): Int {
            // Returns 1 unless a rule below gives another code: ordinals 0 and 2 return 1 at once,
            // ordinal 1 defers to customClearFocus on its focused child, and ordinal 3 looks
            // upward for the nearest n_2 ancestor.
            val ordinal = node.w0().ordinal
            var result = 1
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val child = d0_2.B(node) ?: throw IllegalArgumentException("ActiveParent with no focused child")
                    return customClearFocus(child, direction)
                }
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw A0.e_2(22)
                    }
                    // The search needs the node's a_3 head to report O true, or it throws. It
                    // follows r_2 links from head.r_2 within the current layout node. It only
                    // enters a layout node whose Y.x h flags include 0x400, and only tests entries
                    // whose g flags include that bit. After each layout node it moves to
                    // layoutNode.q() and continues from that node's Y.w, stopping at the first n_2
                    // found.
                    val head = node.a_3
                    if (!head.O) {
                        throw IllegalStateException("visitAncestors called on an unattached node")
                    }
                    var current: b0.l_2? = head.r_2
                    var layoutNode: androidx.compose.ui.node.a_2? = w0.f_2.y(node)
                    var found: b0.l_2? = null
                    search@ while (layoutNode != null) {
                        if (((layoutNode.Y.x as b0.l_2).h and 0x400) != 0) {
                            while (current != null) {
                                if ((current.g and 0x400) != 0) {
                                    var candidate: b0.l_2? = current
                                    var stack: R.g_2? = null
                                    while (candidate != null) {
                                        if (candidate is n_2) {
                                            found = candidate
                                            break@search
                                        }
                                        // A w0.m_2 entry is searched through its Q delegate list.
                                        // Exactly one delegate carrying the 0x400 bit is entered
                                        // directly through continue. Two or more are all pushed
                                        // onto an R.g_2 stack with 16 initial slots, and later
                                        // candidates come from w0.f_2.f(stack), so branching
                                        // delegates are explored without recursion.
                                        if ((candidate.g and 0x400) != 0 && candidate is w0.m_2) {
                                            var delegate: b0.l_2? = candidate.Q
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.g and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        candidate = delegate
                                                    } else {
                                                        if (stack == null) {
                                                            stack = R.g_2(arrayOfNulls<b0.l_2>(16))
                                                        }
                                                        if (candidate != null) {
                                                            stack.b(candidate)
                                                            candidate = null
                                                        }
                                                        stack.b(delegate)
                                                    }
                                                }
                                                delegate = delegate.w
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        candidate = w0.f_2.f(stack)
                                    }
                                }
                                current = current.r_2
                            }
                        }
                        layoutNode = layoutNode.q()
                        if (layoutNode != null) {
                            val chain = layoutNode.Y
                            if (chain != null) {
                                current = chain.w as w0.i0_2
                                continue
                            }
                        }
                        current = null
                    }
                    // No ancestor gives 1. Otherwise the ancestor's ordinal decides: 0 runs
                    // performExitFocus on it and keeps 1, 1 recurses on it, 2 gives 2, and 3 also
                    // recurses but turns a 1 into 0, running performExitFocus when the result is 0
                    // and passing any other code up.
                    val parent = found as n_2? ?: return 1
                    when (parent.w0().ordinal) {
                        0 -> performExitFocus(parent)
                        1 -> result = customRequestFocus(parent, direction)
                        2 -> result = 2
                        3 -> {
                            val parentResult = customRequestFocus(parent, direction)
                            val resolved = if (parentResult != 1) parentResult else 0
                            if (resolved == 0) {
                                performExitFocus(parent)
                            } else {
                                result = resolved
                            }
                        }
                        else -> throw A0.e_2(22)
                    }
                    return result
                }
            }
            return 1
        }

        @JvmStatic
        fun contractInformationScreen(
            modifier: b0.m_2,
            contractInformationViewModel: ContractInformationViewModel,
            clickable: Lc.a_2<Unit>,
            composer: P.p_2,
            changed: Int
        ) {
            composer.a0(-1364139748)
            val context = composer.m(androidx.compose.ui.platform.Q_2.b) as Context
            composer.Z(-1550281773)
            // contract starts as null. The holder is handed to c8.y_2, c8.w_2 and U0.b_2, and the
            // main column is only emitted once its value is non-null.
            var contractSlot = composer.P()
            val empty = P.l_2.a
            val policy = S_2.r
            if (contractSlot == empty) {
                contractSlot = P.q_2.M(null as Contract?, policy)
                composer.k0(contractSlot)
            }
            val contract = contractSlot as W_2<Contract?>
            composer.t(false)
            // The three dates are read from the view-model states k, l and m as Number and widened
            // to Long; o supplies the file list passed to c8.H_2.
            val contractDate = (contractInformationViewModel.k.value as Number).toLong()
            val buildStartDate = (contractInformationViewModel.l.value as Number).toLong()
            val buildExpectEndDate = (contractInformationViewModel.m.value as Number).toLong()
            val files = contractInformationViewModel.o.value as List<*>
            composer.Z(-1550281385)
            var editingSlot = composer.P()
            if (editingSlot == empty) {
                editingSlot = P.q_2.M(false, policy)
                composer.k0(editingSlot)
            }
            val editing = editingSlot as W_2<Boolean>
            var depositDialogSlot = w_2.l(composer, false, -1550281321)
            if (depositDialogSlot == empty) {
                depositDialogSlot = P.q_2.M(false, policy)
                composer.k0(depositDialogSlot)
            }
            val depositDialogOpen = depositDialogSlot as W_2<Boolean>
            var titleSlot = w_2.l(composer, false, -1550281258)
            if (titleSlot == empty) {
                titleSlot = P.q_2.M("가나다 예치 이용", policy)
                composer.k0(titleSlot)
            }
            val depositTitle = titleSlot as W_2<String>
            var loadingSlot = w_2.l(composer, false, -1550281196)
            if (loadingSlot == empty) {
                loadingSlot = P.q_2.M(false, policy)
                composer.k0(loadingSlot)
            }
            val loading = loadingSlot as W_2<Boolean>
            composer.t(false)
            composer.Z(-1550281157)
            // While loading is true, a.a_2.f(0, composer) is emitted on every pass, ahead of the
            // dialogs and the column.
            if (loading.value) {
                a.a_2.f(0, composer)
            }
            var exitDialogSlot = w_2.l(composer, false, -1550281095)
            if (exitDialogSlot == empty) {
                exitDialogSlot = P.q_2.M(false, policy)
                composer.k0(exitDialogSlot)
            }
            val exitDialogOpen = exitDialogSlot as W_2<Boolean>
            composer.t(false)
            composer.Z(-1550281056)
            // The exit dialog appears only while exitDialogOpen is true. Its confirm object gets
            // the view model and the exit, editing and contract holders; its dismiss object,
            // created once per slot, gets exitDialogOpen only.
            if (exitDialogOpen.value) {
                val onConfirm = c8.w_2(contractInformationViewModel, exitDialogOpen, editing, contract)
                composer.Z(-1550280913)
                var dismissSlot = composer.P()
                if (dismissSlot == empty) {
                    dismissSlot = J.n_2(exitDialogOpen, 8)
                    composer.k0(dismissSlot)
                }
                val onDismiss = dismissSlot as Lc.a_2<Unit>
                composer.t(false)
                io.channel.com.bumptech.glide.e_2.f(
                    null,
                    "작성 중인 내용이 있습니다. \n 이전 화면으로 돌아 가시겠습니까?",
                    false, onConfirm, onDismiss, composer, 24624, 5
                )
            }
            composer.t(false)
            // Each P.q_2.d call pairs a handler object with one view-model field as its key (q, j,
            // h). The loading holder goes to the second and third handlers, and the contract
            // holder only to the second.
            P.q_2.d(c8.x_2(contractInformationViewModel, context, null), composer, contractInformationViewModel.q)
            P.q_2.d(c8.y_2(contractInformationViewModel, context, loading, contract, null), composer, contractInformationViewModel.j)
            P.q_2.d(z_2(contractInformationViewModel, context, loading, null), composer, contractInformationViewModel.h)
            composer.Z(-1550279448)
            if (depositDialogOpen.value) {
                val title = depositTitle.value
                // Without a contract, the deposit dialog gets an empty escrow list rather than
                // null, and its close object J.n_2(depositDialogOpen, 9) is created once per slot.
                val escrows = contract.value?.contract_escrow ?: emptyList()
                composer.Z(-1550279268)
                var closeSlot = composer.P()
                if (closeSlot == empty) {
                    closeSlot = J.n_2(depositDialogOpen, 9)
                    composer.k0(closeSlot)
                }
                val onClose = closeSlot as Lc.a_2<Unit>
                composer.t(false)
                q4.b_2.i(title, escrows, onClose, composer, 448)
            }
            composer.t(false)
            // Everything below is only emitted for a non-null contract: a column holding the
            // c8.H_2 content and then contractButtons.
            val current = contract.value
            if (current != null) {
                composer.Z(-483455358)
                val measurePolicy = B.u_2.a(B.h_2.c, b0.a_2.O, composer)
                composer.Z(-1323940314)
                val compositeKey = composer.P_3
                val localMap = composer.p()
                val constructor = w0.i_2.b
                val skippable = V_2.i(modifier)
                if (composer.a !is P.d_2) {
                    P.q_2.H()
                    throw NullPointerException()
                }
                composer.c0()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.n0()
                }
                P.q_2.U(w0.i_2.f, composer, measurePolicy)
                P.q_2.U(w0.i_2.e, composer, localMap)
                val setCompositeKey = w0.i_2.i
                if (composer.O || composer.P() != compositeKey) {
                    lc.j.H(compositeKey, composer, compositeKey, setCompositeKey)
                }
                skippable.invoke(x0(composer), composer, 0)
                composer.Z(2058660585)
                val weighted = B.v_2.F()
                val fill = androidx.compose.foundation.layout.d_2.a
                val filled = (weighted as w0.P_2).c(fill)
                val horizontal = 20f
                val padded = androidx.compose.foundation.layout.c_2.j(filled, horizontal, 30f, horizontal, 40f)
                val columns = D.a_2(4)
                val spacing = 8f
                val verticalArrangement = B.h_2.g(spacing)
                a9.f_2.d(
                    columns, padded, null, null, false, B.h_2.g(spacing), verticalArrangement, null, false,
                    c8.H_2(
                        files, current, contractDate, buildStartDate, buildExpectEndDate, depositTitle,
                        depositDialogOpen, editing, contractInformationViewModel, clickable, context
                    ),
                    composer, 1769472, 412
                )
                val isEditing = getBooleanState(editing)
                composer.Z(-710873771)
                var modifySlot = composer.P()
                if (modifySlot == empty) {
                    modifySlot = J.n_2(editing, 11)
                    composer.k0(modifySlot)
                }
                val onModify = modifySlot as Lc.a_2<Unit>
                composer.t(false)
                // onModify is created once per slot, while the cancel and ok objects are rebuilt
                // on every pass. The changed value 48 fills modify's slot with a fixed value,
                // leaving editing, cancel and ok for contractButtons to check itself.
                contractButtons(
                    isEditing, onModify,
                    c8.w_2(contract, contractInformationViewModel, exitDialogOpen, editing),
                    U0.b_2(contract, contractInformationViewModel, context, editing, 2),
                    composer, 48
                )
                // This lc.j.J call sits inside the non-null branch, next to the column emitted
                // there.
                lc.j.J(composer, false, true, false, false)
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = G_2(modifier, contractInformationViewModel, clickable, changed, 9)
            }
        }

        @JvmStatic
        fun requestFocusAndActivate(node: n_2): Boolean {
            // granted starts true, so ordinals 0 and 2 leave the node's state unchanged yet still
            // return true, and ud.m_2.h0 still runs on the node at the end.
            var granted = true
            when (node.w0().ordinal) {
                0 -> {}
                1 -> {
                    val focused = d0_2.B(node)
                    // An ordinal-1 node first clears its focused child without forcing and with
                    // refreshFocusEvents on; grantFocus only runs when no such child exists or the
                    // clearing succeeds.
                    if (focused == null || clearFocus(focused, false, true)) {
                        grantFocus(node)
                    } else {
                        granted = false
                    }
                }
                2 -> {}
                3 -> {
                    // Ordinal 3 repeats the ancestor search described in customRequestFocus to
                    // find the nearest n_2 ancestor.
                    val head = node.a_3
                    if (!head.O) {
                        throw IllegalStateException("visitAncestors called on an unattached node")
                    }
                    var current: b0.l_2? = head.r_2
                    var layoutNode: androidx.compose.ui.node.a_2? = w0.f_2.y(node)
                    var found: b0.l_2? = null
                    search@ while (layoutNode != null) {
                        if (((layoutNode.Y.x as b0.l_2).h and 0x400) != 0) {
                            while (current != null) {
                                if ((current.g and 0x400) != 0) {
                                    var candidate: b0.l_2? = current
                                    var stack: R.g_2? = null
                                    while (candidate != null) {
                                        if (candidate is n_2) {
                                            found = candidate
                                            break@search
                                        }
                                        if ((candidate.g and 0x400) != 0 && candidate is w0.m_2) {
                                            var delegate: b0.l_2? = candidate.Q
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.g and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        candidate = delegate
                                                    } else {
                                                        if (stack == null) {
                                                            stack = R.g_2(arrayOfNulls<b0.l_2>(16))
                                                        }
                                                        if (candidate != null) {
                                                            stack.b(candidate)
                                                            candidate = null
                                                        }
                                                        stack.b(delegate)
                                                    }
                                                }
                                                delegate = delegate.w
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        candidate = w0.f_2.f(stack)
                                    }
                                }
                                current = current.r_2
                            }
                        }
                        layoutNode = layoutNode.q()
                        if (layoutNode != null) {
                            val chain = layoutNode.Y
                            if (chain != null) {
                                current = chain.w as w0.i0_2
                                continue
                            }
                        }
                        current = null
                    }
                    val parent = found as n_2?
                    if (parent != null) {
                        // The ancestor's state is read before requestFocusForChild, so ud.m_2.h0
                        // runs on the ancestor only when that call both succeeds and changes its
                        // state.
                        val previousState = parent.w0()
                        granted = requestFocusForChild(parent, node)
                        if (granted && previousState != parent.w0()) {
                            ud.m_2.h0(parent)
                        }
                    } else {
                        // With no ancestor, the request goes to the owning view reached through
                        // node.y_3?.K?.K. A missing link throws "Owner not initialized.", and a
                        // refused View.requestFocus leaves granted false.
                        val view = node.y_3?.K?.K ?: throw IllegalStateException("Owner not initialized.")
                        if (view.requestFocus()) {
                            grantFocus(node)
                        } else {
                            granted = false
                        }
                    }
                }
                else -> throw A0.e_2(22)
            }
            // Every successful path ends with ud.m_2.h0 on the node itself.
            if (granted) {
                ud.m_2.h0(node)
            }
            return granted
        }

        @JvmStatic
        fun getBooleanState(state: W_2<Boolean>): Boolean {
            return state.value
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readDecimalInt(source: E_2): Int {
            try {
                // The value comes from source.x() and anything after it from
                // source.o(Long.MAX_VALUE). A negative value, a value above Int.MAX_VALUE or any
                // trailing text rejects the input. Example: 2147483648 fails with "expected an int
                // but was \"2147483648\"", and 12 followed by ab reports 12ab.
                val value = source.x()
                val rest = source.o(Long.MAX_VALUE)
                if (value < 0L || value > 2147483647L || rest.length > 0) {
                    throw IOException("expected an int but was \"$value$rest\"")
                }
                return value.toInt()
            } catch (e: NumberFormatException) {
                throw IOException(e.message)
            }
        }

        @JvmStatic
        fun contractButtons(
            editing: Boolean,
            modify: Lc.a_2<Unit>,
            cancel: Lc.a_2<Unit>,
            ok: Lc.a_2<Unit>,
            composer: P.p_2,
            changed: Int
        ) {
            composer.a0(-1593390041)
            // dirty has four slots in the order editing, modify, cancel, ok, and (dirty and
            // 0x16db) == 1170 is the unchanged test explained in contractDatesSection, reduced to
            // four slots.
            var dirty = if ((changed and 0xe) == 0) (if (composer.h(editing)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.i(modify)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(cancel)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.i(ok)) 2048 else 1024)
            }
            if ((dirty and 0x16db) == 1170 && composer.G()) {
                composer.U()
            } else {
                val modifierCompanion = b0.j.b
                val fill = androidx.compose.foundation.layout.d_2.a
                val alignment = b0.a_2.y
                composer.Z(733328855)
                val measurePolicy = B.n_2.c(alignment, false, composer)
                composer.Z(-1323940314)
                val compositeKey = composer.P_3
                val localMap = composer.p()
                val constructor = w0.i_2.b
                val skippable = V_2.i(fill)
                // validApplier is computed once and reused for the nested row, so both layouts
                // check the same composer.a result.
                val validApplier = composer.a is P.d_2
                if (!validApplier) {
                    P.q_2.H()
                    throw NullPointerException()
                }
                composer.c0()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = w0.i_2.f
                P.q_2.U(setMeasurePolicy, composer, measurePolicy)
                val setLocalMap = w0.i_2.e
                P.q_2.U(setLocalMap, composer, localMap)
                val setCompositeKey = w0.i_2.i
                if (composer.O || composer.P() != compositeKey) {
                    lc.j.H(compositeKey, composer, compositeKey, setCompositeKey)
                }
                lc.j.I(0, skippable, x0(composer), composer, 2058660585)
                val shape = h0.D_2.a
                val empty = P.l_2.a
                // In editing mode, a row 56 high at full width holds cancel and ok buttons of
                // equal weight 1; otherwise a single button of the same size runs modify.
                if (editing) {
                    composer.Z(-1776789994)
                    val rowModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 56f).c(fill)
                    composer.Z(693286680)
                    val rowPolicy = c0_2.a(B.h_2.a, b0.a_2.L, composer)
                    composer.Z(-1323940314)
                    val rowKey = composer.P_3
                    val rowLocalMap = composer.p()
                    val rowSkippable = V_2.i(rowModifier)
                    if (!validApplier) {
                        P.q_2.H()
                        throw NullPointerException()
                    }
                    composer.c0()
                    if (composer.O) {
                        composer.o(constructor)
                    } else {
                        composer.n0()
                    }
                    P.q_2.U(setMeasurePolicy, composer, rowPolicy)
                    P.q_2.U(setLocalMap, composer, rowLocalMap)
                    if (composer.O || composer.P() != rowKey) {
                        lc.j.H(rowKey, composer, rowKey, setCompositeKey)
                    }
                    lc.j.I(0, rowSkippable, x0(composer), composer, 2058660585)
                    val rowScope = B.d0_2.a
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val cancelModifier = B.v_2.G(rowScope, fillMaxSize, 1.0f)
                    val cancelColors = M.W_2.a(Nc.a_2.w(2131100015, composer), composer, 0, 14)
                    val cancelBorder = com.bumptech.glide.d_2.b(1f, Nc.a_2.w(2131099988, composer))
                    composer.Z(949169814)
                    // Each button's click object is rebuilt only when its slot in dirty holds the
                    // value a true check writes: 256 for cancel, 2048 for ok and 32 for modify. A
                    // slot that reads unchanged keeps the stored object.
                    val cancelChanged = (dirty and 0x380) == 256
                    var cancelSlot = composer.P()
                    if (cancelChanged || cancelSlot == empty) {
                        cancelSlot = a8.H_2(cancel, 6)
                        composer.k0(cancelSlot)
                    }
                    val onCancel = cancelSlot as Lc.a_2<Unit>
                    composer.t(false)
                    // Only the cancel button has a 1-wide border; ok uses the same shape h0.D_2.a
                    // with a different color resource.
                    z0_2.a(onCancel, cancelModifier, false, null, null, shape, cancelBorder, cancelColors, null, c8.j.c, composer, 805527552, 268)
                    val okModifier = B.v_2.G(rowScope, fillMaxSize, 1.0f)
                    val okColors = M.W_2.a(Nc.a_2.w(2131099675, composer), composer, 0, 14)
                    composer.Z(949170538)
                    val okChanged = (dirty and 0x1c00) == 2048
                    var okSlot = composer.P()
                    if (okChanged || okSlot == empty) {
                        okSlot = a8.H_2(ok, 7)
                        composer.k0(okSlot)
                    }
                    val onOk = okSlot as Lc.a_2<Unit>
                    composer.t(false)
                    z0_2.a(onOk, okModifier, false, null, null, shape, null, okColors, null, c8.j.d, composer, 805527552, 332)
                    lc.j.J(composer, false, true, false, false)
                    composer.t(false)
                } else {
                    composer.Z(-1776788212)
                    val buttonModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 56f).c(fill)
                    val colors = M.W_2.a(Nc.a_2.w(2131099675, composer), composer, 0, 14)
                    composer.Z(-1776787828)
                    val modifyChanged = (dirty and 0x70) == 32
                    var modifySlot = composer.P()
                    if (modifyChanged || modifySlot == empty) {
                        modifySlot = a8.H_2(modify, 8)
                        composer.k0(modifySlot)
                    }
                    val onModify = modifySlot as Lc.a_2<Unit>
                    composer.t(false)
                    z0_2.a(onModify, buttonModifier, false, null, null, shape, null, colors, null, c8.j.e, composer, 805527600, 332)
                    composer.t(false)
                }
                lc.j.J(composer, false, true, false, false)
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = M.b0_2(editing, modify, cancel, ok, changed, 1)
            }
        }

        @JvmStatic
        fun requestFocus(node: n_2): Boolean {
            // The transaction manager is field c of the focus owner, which must be an f0.e_2 or
            // the cast throws.
            val transactionManager = (w0.f_2.A(node).focusOwner as f0.e_2).c
            var granted: Boolean
            try {
                // When d already marks a running transaction, D3.p_2.a runs on the manager before
                // d is set again for this request.
                if (transactionManager.d) {
                    D3.p_2.a(transactionManager)
                }
                granted = true
                transactionManager.d = true
                // customRequestFocus runs first with direction 7 and its code is mapped by
                // w.i_2.f: 0 continues with requestFocusAndActivate, 1 and 3 refuse, and 2 returns
                // true at once.
                when (w.i_2.f(customRequestFocus(node, 7))) {
                    0 -> granted = requestFocusAndActivate(node)
                    1 -> granted = false
                    2 -> return true
                    3 -> granted = false
                    else -> throw A0.e_2(22)
                }
            } finally {
                // The finally block runs on every exit, including the early return of true and any
                // exception from the focus calls, so D3.p_2.b always follows.
                D3.p_2.b(transactionManager)
            }
            return granted
        }

        @JvmStatic
        fun dateRow(
            title: String,
            date: Long,
            enabled: Boolean,
            highlighted: Boolean,
            clickable: Lc.c_2<Long, Unit>,
            composer: P.p_2,
            changed: Int,
            defaults: Int
        ) {
            composer.a0(925425381)
            var dirty: Int
            // Bit 1 of defaults marks title as defaulted and forces its slot to 6, which the skip
            // test reads as unchanged; bits 2, 4, 8 and 0x10 do the same for date, enabled,
            // highlighted and clickable, using 0x30, 0x180, 0xc00 and 0x6000.
            if ((defaults and 1) != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.g(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.f(date)) 32 else 16)
            }
            val enabledDefault = defaults and 4
            if (enabledDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.h(enabled)) 256 else 128)
            }
            val highlightedDefault = defaults and 8
            if (highlightedDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.h(highlighted)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.i(clickable)) 16384 else 8192)
            }
            var isEnabled = enabled
            var isHighlighted = highlighted
            if ((0xb6db and dirty) == 9362 && composer.G()) {
                composer.U()
            } else {
                // A defaulted enabled or highlighted becomes false; title, date and clickable keep
                // what was passed even when their default bits are set.
                if (enabledDefault != 0) {
                    isEnabled = false
                }
                if (highlightedDefault != 0) {
                    isHighlighted = false
                }
                val context = composer.m(androidx.compose.ui.platform.Q_2.b) as Context
                val modifierCompanion = b0.j.b
                val fill = androidx.compose.foundation.layout.d_2.a
                val arrangement = B.h_2.g
                composer.Z(693286680)
                val measurePolicy = c0_2.a(arrangement, b0.a_2.L, composer)
                composer.Z(-1323940314)
                val compositeKey = composer.P_3
                val localMap = composer.p()
                val constructor = w0.i_2.b
                val skippable = V_2.i(fill)
                if (composer.a !is P.d_2) {
                    P.q_2.H()
                    throw NullPointerException()
                }
                composer.c0()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.n0()
                }
                P.q_2.U(w0.i_2.f, composer, measurePolicy)
                P.q_2.U(w0.i_2.e, composer, localMap)
                val setCompositeKey = w0.i_2.i
                if (composer.O || composer.P() != compositeKey) {
                    lc.j.H(compositeKey, composer, compositeKey, setCompositeKey)
                }
                lc.j.I(0, skippable, x0(composer), composer, 2058660585)
                // The title text forwards title's own slot from dirty and fills a later slot of
                // the text call with 0xc00.
                s3_2.b(
                    title, null, Nc.a_2.w(2131100033, composer), a9.f_2.z(16), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, (dirty and 0xe) or 0xc00, 0, 131058
                )
                composer.Z(868391257)
                val rememberedSource = composer.P()
                val interactionSource = (if (rememberedSource == P.l_2.a) s_2.a(composer) else rememberedSource) as A.l_2
                composer.t(false)
                // The date text, not the title, is the click target; app.album.I_2 receives
                // isEnabled along with the context, date and callback, so a click object is built
                // even for a disabled row.
                val dateModifier = androidx.compose.foundation.a_2.c(
                    modifierCompanion, interactionSource, null, false, null,
                    app.album.I_2(isEnabled, context, date, clickable), 28
                )
                // The date is formatted with "yyyy년 MM월 dd일" through D8.o_2.v. The color condition
                // reduces to isEnabled && isHighlighted: true picks the first resource and
                // anything else the second. Example: enabled true and highlighted false give
                // (false || false), so the second resource is used.
                s3_2.b(
                    D8.o_2.v(date, "yyyy년 MM월 dd일"), dateModifier,
                    Nc.a_2.w(if ((!isEnabled || isHighlighted) && isEnabled && isHighlighted) 2131099675 else 2131100030, composer),
                    a9.f_2.z(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056
                )
                lc.j.J(composer, false, true, false, false)
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = app.album.J_2(title, date, isEnabled, isHighlighted, clickable, changed, defaults)
            }
        }

        @JvmStatic
        fun requestFocusForChild(node: n_2, child: n_2): Boolean {
            // The child's nearest n_2 ancestor is found with the walk described in
            // customRequestFocus and must be node itself; otherwise "Non child node cannot request
            // focus." is thrown.
            val head = child.a_3
            if (!head.O) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var current: b0.l_2? = head.r_2
            var layoutNode: androidx.compose.ui.node.a_2? = w0.f_2.y(child)
            var childParent: b0.l_2? = null
            search@ while (layoutNode != null) {
                if (((layoutNode.Y.x as b0.l_2).h and 0x400) != 0) {
                    while (current != null) {
                        if ((current.g and 0x400) != 0) {
                            var candidate: b0.l_2? = current
                            var stack: R.g_2? = null
                            while (candidate != null) {
                                if (candidate is n_2) {
                                    childParent = candidate
                                    break@search
                                }
                                if ((candidate.g and 0x400) != 0 && candidate is w0.m_2) {
                                    var delegate: b0.l_2? = candidate.Q
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.g and 0x400) != 0) {
                                            if (++count == 1) {
                                                candidate = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = R.g_2(arrayOfNulls<b0.l_2>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.b(candidate)
                                                    candidate = null
                                                }
                                                stack.b(delegate)
                                            }
                                        }
                                        delegate = delegate.w
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = w0.f_2.f(stack)
                            }
                        }
                        current = current.r_2
                    }
                }
                layoutNode = layoutNode.q()
                if (layoutNode != null) {
                    val chain = layoutNode.Y
                    if (chain != null) {
                        current = chain.w as w0.i0_2
                        continue
                    }
                }
                current = null
            }
            if (childParent != node) {
                throw IllegalStateException("Non child node cannot request focus.")
            }
            val activeParent = m_2.ActiveParent
            // Ordinal 0: the child gets focus and node becomes m_2.ActiveParent. Ordinal 1: the
            // current focused child must exist and is cleared without force, and a refusal returns
            // false before the new child is granted. Ordinal 2 refuses.
            when (node.w0().ordinal) {
                0 -> {
                    grantFocus(child)
                    node.z0(activeParent)
                }
                1 -> {
                    if (d0_2.B(node) == null) {
                        throw IllegalArgumentException("ActiveParent with no focused child")
                    }
                    val focused = d0_2.B(node)
                    if (focused != null && !clearFocus(focused, false, true)) {
                        return false
                    }
                    grantFocus(child)
                }
                2 -> return false
                3 -> {
                    val nodeHead = node.a_3
                    if (!nodeHead.O) {
                        throw IllegalStateException("visitAncestors called on an unattached node")
                    }
                    // Ordinal 3 searches for node's own ancestor with the same walk, so the
                    // ancestor is asked to accept node before node accepts child.
                    var nodeCurrent: b0.l_2? = nodeHead.r_2
                    var nodeLayout: androidx.compose.ui.node.a_2? = w0.f_2.y(node)
                    var ancestor: b0.l_2? = null
                    ancestors@ while (nodeLayout != null) {
                        if (((nodeLayout.Y.x as b0.l_2).h and 0x400) != 0) {
                            while (nodeCurrent != null) {
                                if ((nodeCurrent.g and 0x400) != 0) {
                                    var candidate: b0.l_2? = nodeCurrent
                                    var stack: R.g_2? = null
                                    while (candidate != null) {
                                        if (candidate is n_2) {
                                            ancestor = candidate
                                            break@ancestors
                                        }
                                        if ((candidate.g and 0x400) != 0 && candidate is w0.m_2) {
                                            var delegate: b0.l_2? = candidate.Q
                                            var count = 0
                                            while (delegate != null) {
                                                if ((delegate.g and 0x400) != 0) {
                                                    if (++count == 1) {
                                                        candidate = delegate
                                                    } else {
                                                        if (stack == null) {
                                                            stack = R.g_2(arrayOfNulls<b0.l_2>(16))
                                                        }
                                                        if (candidate != null) {
                                                            stack.b(candidate)
                                                            candidate = null
                                                        }
                                                        stack.b(delegate)
                                                    }
                                                }
                                                delegate = delegate.w
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        candidate = w0.f_2.f(stack)
                                    }
                                }
                                nodeCurrent = nodeCurrent.r_2
                            }
                        }
                        nodeLayout = nodeLayout.q()
                        if (nodeLayout != null) {
                            val chain = nodeLayout.Y
                            if (chain != null) {
                                nodeCurrent = chain.w as w0.i0_2
                                continue
                            }
                        }
                        nodeCurrent = null
                    }
                    val parent = ancestor as n_2?
                    if (parent == null) {
                        // Without an ancestor, node becomes m_2.Active once the owning view
                        // accepts focus, and the call then repeats with the new state; a refusing
                        // view falls through to return false.
                        val view = node.y_3?.K?.K ?: throw IllegalStateException("Owner not initialized.")
                        if (view.requestFocus()) {
                            node.z0(m_2.Active)
                            return requestFocusForChild(node, child)
                        }
                    }
                    // With an ancestor, node is made its focused child first and child is granted
                    // after that. Afterwards node must be m_2.ActiveParent or
                    // IllegalStateException is thrown, and a success runs ud.m_2.h0 on the
                    // ancestor.
                    if (parent != null && requestFocusForChild(parent, node)) {
                        val granted = requestFocusForChild(node, child)
                        if (node.w0() != activeParent) {
                            throw IllegalStateException("Deactivated node is focused")
                        }
                        if (granted) {
                            ud.m_2.h0(parent)
                        }
                        return granted
                    }
                    return false
                }
                else -> throw A0.e_2(22)
            }
            return true
        }

        @JvmStatic
        fun depositUseCard(title: String, depositUses: List<JSContractEscrow>, clickable: Lc.a_2<Unit>, composer: P.p_2, changed: Int) {
            composer.a0(-1774872200)
            val fill = androidx.compose.foundation.layout.d_2.a
            val padding = 10f
            val cardModifier = androidx.compose.foundation.layout.c_2.k(fill, 0.0f, padding, 0.0f, 0.0f, 13)
            val background = Nc.a_2.w(2131099690, composer)
            // This uses the same card frame as contractDatesSection, with a8.v_2 content built
            // from depositUses, title and clickable. No dirty mask is computed, so the body runs
            // on every pass.
            z0_2.h(
                cardModifier, I.e_2.a(padding), background, 0L,
                com.bumptech.glide.d_2.b(1f, Nc.a_2.w(2131099709, composer)), 0.0f,
                X.h_2.b(composer, -220987716, a8.v_2(depositUses, title, clickable)), composer, 1572870, 40
            )
            val scope = composer.x()
            if (scope != null) {
                scope.d = a8.w_2(title, depositUses, clickable, changed, 1)
            }
        }

        @JvmStatic
        fun postCallback(block: Lc.c_2<*, *>, value: Any?) {
            // The stack trace is captured on the calling thread before any hand-off, so the task
            // built below carries the caller's frames, not those of the thread that runs it.
            val stackTrace = Thread.currentThread().stackTrace
            // A null value posts nothing.
            if (value != null) {
                // When o6.n_2.f is set, dispatcher.g picks the route. NEW_THREAD runs the task on
                // the ExecutorService held in dispatcher.d. UI_THREAD posts an F6.g_2 wrapping
                // mainDispatcher and the task to the Handler in u6.b_2.b. Any other mode drops the
                // task.
                if (o6.n_2.f) {
                    val dispatcher = o6.n_2.e(true).a.f as d9.b_2
                    val task = F6.i_2(block, value, stackTrace, 20)
                    when (dispatcher.g as o6.q_2) {
                        o6.q_2.NEW_THREAD -> ((dispatcher.d as yc.i_2<*>).value as ExecutorService).execute(task)
                        o6.q_2.UI_THREAD -> {
                            val mainDispatcher = i7.b_2.a
                            (u6.b_2.b.value as Handler).post(F6.g_2(27, mainDispatcher, task))
                        }
                        else -> {}
                    }
                } else {
                    // Otherwise the value and the trace go into j1_2, which is posted with block
                    // to the same Handler.
                    val task = j1_2(1, value, stackTrace)
                    (u6.b_2.b.value as Handler).post(F6.g_2(27, task, block))
                }
            }
        }

        @JvmStatic
        fun depositUseList(depositUseList: List<JSContractEscrow>, composer: P.p_2, changed: Int) {
            composer.a0(1419494886)
            val arrangement = B.h_2.g(16f)
            composer.Z(-483455358)
            val modifierCompanion = b0.j.b
            val measurePolicy = B.u_2.a(arrangement, b0.a_2.O, composer)
            composer.Z(-1323940314)
            val compositeKey = composer.P_3
            val localMap = composer.p()
            val constructor = w0.i_2.b
            val skippable = V_2.i(modifierCompanion)
            val validApplier = composer.a is P.d_2
            if (!validApplier) {
                P.q_2.H()
                throw NullPointerException()
            }
            composer.c0()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.n0()
            }
            P.q_2.U(w0.i_2.f, composer, measurePolicy)
            P.q_2.U(w0.i_2.e, composer, localMap)
            val setCompositeKey = w0.i_2.i
            if (composer.O || composer.P() != compositeKey) {
                lc.j.H(compositeKey, composer, compositeKey, setCompositeKey)
            }
            lc.j.I(0, skippable, x0(composer), composer, 2058660585)
            composer.Z(1932156271)
            // Only the first four escrows are shown; a shorter list shows all of them, and an
            // empty list emits only the column.
            for (escrow in depositUseList.take(4)) {
                val fill = androidx.compose.foundation.layout.d_2.a
                val rowArrangement = B.h_2.g
                composer.Z(693286680)
                val rowPolicy = c0_2.a(rowArrangement, b0.a_2.L, composer)
                composer.Z(-1323940314)
                val rowKey = composer.P_3
                val rowLocalMap = composer.p()
                val rowConstructor = w0.i_2.b
                val rowSkippable = V_2.i(fill)
                if (!validApplier) {
                    P.q_2.H()
                    throw NullPointerException()
                }
                composer.c0()
                if (composer.O) {
                    composer.o(rowConstructor)
                } else {
                    composer.n0()
                }
                P.q_2.U(w0.i_2.f, composer, rowPolicy)
                P.q_2.U(w0.i_2.e, composer, rowLocalMap)
                val rowSetCompositeKey = w0.i_2.i
                if (composer.O || composer.P() != rowKey) {
                    lc.j.H(rowKey, composer, rowKey, rowSetCompositeKey)
                }
                lc.j.I(0, rowSkippable, x0(composer), composer, 2058660585)
                // deposit_step 99 and 11 have fixed labels, steps 12 to 19 show their last digit
                // as the count, and every other value shows itself. Examples: 13 gives "3차 계약금",
                // while 10 and 21 give "10차 계약금" and "21차 계약금", because 10 is not above 10 and 21
                // / 10 is 2.
                val stepLabel = if (escrow.deposit_step == 99) {
                    "잔금"
                } else if (escrow.deposit_step == 11) {
                    "계약금"
                } else if (escrow.deposit_step > 10 && escrow.deposit_step / 10 == 1) {
                    "${escrow.deposit_step % 10}차 계약금"
                } else {
                    "${escrow.deposit_step}차 계약금"
                }
                s3_2.b(
                    stepLabel, null, Nc.a_2.w(2131100033, composer), a9.f_2.z(16), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                )
                // deposit_status 1 shows the paid label with payment_date formatted as "yyyy년 MM월
                // dd일", in one color; any other status shows "미지급" in the other color.
                val statusLabel = if (escrow.deposit_status == 1) {
                    "지급 완료 (" + D8.o_2.v(escrow.payment_date, "yyyy년 MM월 dd일") + ")"
                } else {
                    "미지급"
                }
                s3_2.b(
                    statusLabel, null, Nc.a_2.w(if (escrow.deposit_status == 1) 2131100030 else 2131099675, composer),
                    a9.f_2.z(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                )
                lc.j.J(composer, false, true, false, false)
            }
            lc.j.J(composer, false, false, true, false)
            composer.t(false)
            val scope = composer.x()
            if (scope != null) {
                // c8.K_2 receives the full list, not just the four entries shown.
                scope.d = c8.K_2(changed, 0, depositUseList)
            }
        }

        @JvmStatic
        fun computeFileSize(file: File): Int {
            // A new single-thread executor made with the u6.k_2("fi-sz") factory runs F6.k_2(8,
            // file), and get() blocks the caller until that task finishes.
            val executor = Executors.newSingleThreadExecutor(u6.k_2("fi-sz"))
            try {
                val size = executor.submit(F6.k_2(8, file)).get()
                return (size as Number).toInt()
            } catch (e: Exception) {
                h7.g_2.b("Failed to calculate the file size", e)
            } finally {
                // shutdown runs in finally on both paths; ExecutorService.shutdown does not
                // interrupt a task that is still running.
                executor.shutdown()
            }
            return 0
        }

        @JvmStatic
        fun dialogHost(dialogNavigator: androidx.navigation.compose.j, composer: P.p_2, changed: Int) {
            composer.a0(294589392)
            val dirty = if ((changed and 0xe) == 0) (if (composer.g(dialogNavigator)) 4 else 2) or changed else changed
            // The single slot is tested with 0xb: the body runs unless bit 0 is clear, the slot
            // reads 2 and composer.G() is true.
            if ((dirty and 0xb) != 2 || !composer.G()) {
                val saveableStateHolder = a.a_2.Q(composer)
                // backStackState comes from dialogNavigator.b().e through P.q_2.v, and its list is
                // read twice: once for the filter here and again for populateVisibleEntries.
                val backStackState = P.q_2.v(dialogNavigator.b().e, composer)
                val transitionsInProgress = backStackState.value as List<U1.l_2>
                composer.Z(467378629)
                val inspection = composer.m(androidx.compose.ui.platform.r0_2.a) as Boolean
                composer.Z(-3686930)
                // The filtered list is only rebuilt when composer.g reports a different list or
                // the slot is empty. An entry passes when inspection is on or its lifecycle state
                // entry.y.d is at least STARTED.
                val listChanged = composer.g(transitionsInProgress)
                var visibleSlot = composer.P()
                if (listChanged || visibleSlot == P.l_2.a) {
                    val visible = Z.s_2<U1.l_2>()
                    visibleSlot = visible
                    val filtered = ArrayList<U1.l_2>()
                    for (entry in transitionsInProgress) {
                        if (inspection || entry.y.d.compareTo(androidx.lifecycle.q_2.STARTED) >= 0) {
                            filtered.add(entry)
                        }
                    }
                    visible.addAll(filtered)
                    composer.k0(visibleSlot)
                }
                composer.t(false)
                val visibleEntries = visibleSlot as Z.s_2<U1.l_2>
                composer.t(false)
                // populateVisibleEntries gets the filtered list and the full back-stack list.
                populateVisibleEntries(visibleEntries, backStackState.value as List<U1.l_2>, composer, 64)
                val iterator = visibleEntries.listIterator()
                // Each visible entry gets its own dialog call: D.n_2 ties dismissal to
                // dialogNavigator and the entry, destination.M is passed alongside, and Bd.e_2
                // builds the content with the saveable state holder.
                while (iterator.hasNext()) {
                    val backStackEntry = iterator.next()
                    val destination = backStackEntry.d as androidx.navigation.compose.i_2
                    val onDismiss = D.n_2(20, dialogNavigator, backStackEntry)
                    val content = X.h_2.b(
                        composer, 1129586364,
                        Bd.e_2(backStackEntry, saveableStateHolder, dialogNavigator, destination, 2)
                    )
                    io.channel.com.bumptech.glide.c_2.e(onDismiss, destination.M, content, composer, 384, 0)
                }
            } else {
                composer.U()
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = C.k_2(changed, 8, dialogNavigator)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readStreamBytes(input: com.google.firebase.messaging.d_2): ByteArray {
            val bufContainer = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so the first chunk is max(128, 0) = 128 bytes, below the 8192
            // cap.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var bufLength = 0
            // 2147483639 bytes, eight below Int.MAX_VALUE, is the largest total gathered, and each
            // chunk is capped to the room left below it.
            while (bufLength < 2147483639) {
                val chunkLen = Math.min(bufferSize, 2147483639 - bufLength)
                val chunk = ByteArray(chunkLen)
                bufContainer.add(chunk)
                var nBytes = 0
                while (nBytes < chunkLen) {
                    // read may return fewer bytes than asked, so the inner loop keeps filling the
                    // same chunk. A result of -1 hands the deque and the bytes counted so far to
                    // drainChunks, which trims the last, partly filled chunk.
                    val n = input.read(chunk, nBytes, chunkLen - nBytes)
                    if (n == -1) {
                        return drainChunks(bufContainer, bufLength)
                    }
                    nBytes += n
                    bufLength += n
                }
                // Chunk sizes grow fourfold below 4096 and double after that, computed as Long and
                // clamped to the Int range: 128, 512, 2048, 8192, 16384 and so on. Example: a
                // 700-byte stream fills 128 and 512 bytes, reads 60 into a 2048-byte chunk, then
                // hits -1 and returns 700 bytes.
                val grown = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                bufferSize = if (grown > 2147483647L) {
                    Int.MAX_VALUE
                } else if (grown < -2147483648L) {
                    Int.MIN_VALUE
                } else {
                    grown.toInt()
                }
            }

            // Reaching the cap leaves one byte to probe: any further data throws OutOfMemoryError
            // instead of returning a truncated array.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }

            return drainChunks(bufContainer, 2147483639)
        }

        @JvmStatic
        fun confirmDialog(onOk: Lc.a_2<Unit>, onCancel: Lc.a_2<Unit>, composer: P.p_2, changed: Int) {
            composer.a0(-663222467)
            var dirty = if ((changed and 0xe) == 0) (if (composer.i(onOk)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.i(onCancel)) 32 else 16)
            }
            // Two slots are tested with 0x5b against 18, the two-argument form of the unchanged
            // test.
            if ((dirty and 0x5b) == 18 && composer.G()) {
                composer.U()
            } else {
                // onCancel is the first argument to c_2.e, so its slot moves from bits 4-6 to bits
                // 1-3 through dirty shr 3 and 0xe, and 0x1b0 fills the slots of the other two
                // arguments. Example: an onCancel slot of 32 becomes 4.
                io.channel.com.bumptech.glide.c_2.e(
                    onCancel, U0.p_2(), X.h_2.b(composer, -1298574010, app.dialog.B_2(onOk, onCancel, 1)), composer,
                    ((dirty shr 3) and 0xe) or 0x1b0, 0
                )
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = C_2(onOk, onCancel, changed, 0)
            }
        }

        @JvmStatic
        fun formatDate(timestamp: Long, pattern: String): String? {
            // A new SimpleDateFormat with Locale.US is made on every call, so no formatter state
            // is shared between callers; a bad pattern or any other exception yields null instead
            // of throwing.
            return try {
                SimpleDateFormat(pattern, Locale.US).format(Date(timestamp))
            } catch (e: Exception) { null }
        }

        @JvmStatic
        fun infoCard(value: Int, changed: Int, composer: P.p_2) {
            composer.a0(-1187573585)
            // composer.e fills the only slot. The card reuses the frame resources of
            // depositUseCard with app.dialog.I_2 content and no outer padding.
            val dirty = if ((changed and 0xe) == 0) (if (composer.e(value)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composer.G()) {
                composer.U()
            } else {
                z0_2.h(
                    androidx.compose.foundation.layout.d_2.a, I.e_2.a(10f), Nc.a_2.w(2131099690, composer), 0L,
                    com.bumptech.glide.d_2.b(1f, Nc.a_2.w(2131099709, composer)), 0.0f,
                    X.h_2.b(composer, 463791851, app.dialog.I_2(value, 1)), composer, 1572870, 40
                )
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = c8.L_2(value, changed, 0)
            }
        }

        @JvmStatic
        fun startScreenTrace(item: Any): Trace {
            // The trace name is "Activity_" or "View_" plus the simple class name for those types,
            // and the bare simple name for anything else. Example: an activity class MainActivity
            // gives "Activity_MainActivity".
            val traceName = when (item) {
                is Activity -> "Activity_" + item.javaClass.simpleName
                is View -> "View_" + item.javaClass.simpleName
                else -> item.javaClass.simpleName
            }
            q4.f_2.c().b(f5.a_2::class.java) as f5.a_2
            // The Trace is built from the computed name together with p5.f_2.U, b8.r0_2(23),
            // g5.b_2.a() and GaugeManager.getInstance(); this function does not call start on it.
            return Trace(
                traceName,
                p5.f_2.U,
                b8.r0_2(23),
                g5.b_2.a(),
                GaugeManager.getInstance()
            )
        }

        @JvmStatic
        fun handlePopup(manager: L.j, position: L.i_2, content: Lc.e_2<P.l_2, Int, Unit>, composer: P.p_2, changed: Int) {
            composer.a0(345017889)
            var dirty = if ((changed and 0xe) == 0) (if (composer.g(manager)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(position)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(content)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composer.G()) {
                composer.U()
            } else {
                val shifted = dirty shl 3
                composer.Z(511388516)
                // The L.h_2 object is rebuilt when composer.g reports a new position or manager;
                // both are checked on every pass because or does not short-circuit.
                val invalid = composer.g(position) or composer.g(manager)
                var positionSlot = composer.P()
                if (invalid || positionSlot == P.l_2.a) {
                    positionSlot = L.h_2(position, manager)
                    composer.k0(positionSlot)
                }
                composer.t(false)
                // dirty shl 3 moves content's slot from bits 7-9 to bits 10-12, its place as the
                // fourth argument of U0.k_2.a, and 0x180 fills the third argument's slot. Example:
                // a content slot of 256 becomes 2048.
                U0.k_2.a(positionSlot as L.h_2, null, U0.x_2(true, 15), content, composer, (shifted and 0x1c00) or 0x180, 2)
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = G_2(manager, position, content, changed, 3)
            }
        }

        @JvmStatic
        fun stopTrace(trace: Trace?) {
            trace?.stop()
        }

        @JvmStatic
        fun iconChip(iconRes: Int, title: String, onClick: Lc.a_2<Unit>, composer: P.p_2, changed: Int) {
            composer.a0(-1451524772)
            var dirty = if ((changed and 0xe) == 0) (if (composer.e(iconRes)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(title)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composer.G()) {
                composer.U()
            } else {
                val modifierCompanion = b0.j.b
                val radius = 4f
                // The clip and the card share corners from I.e_2.a(4). The click object
                // q8.a_2(onClick, 1) is rebuilt when onClick's slot reads 256.
                val clipped = io.channel.com.bumptech.glide.e_2.A(modifierCompanion, I.e_2.a(radius))
                composer.Z(-1519607208)
                val clickChanged = (dirty and 0x380) == 256
                var clickSlot = composer.P()
                if (clickChanged || clickSlot == P.l_2.a) {
                    clickSlot = q8.a_2(onClick, 1)
                    composer.k0(clickSlot)
                }
                val clickAction = clickSlot as Lc.a_2<Unit>
                composer.t(false)
                z0_2.h(
                    androidx.compose.foundation.a_2.d(clipped, clickAction), I.e_2.a(radius), 0L, 0L,
                    com.bumptech.glide.d_2.b(1f, Nc.a_2.w(2131099709, composer)), 0.0f,
                    X.h_2.b(composer, 2065428384, Z7.M_2(iconRes, title, 5)), composer, 1572864, 44
                )
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = Z7.N_2(iconRes, title, onClick, changed, 1)
            }
        }

        @JvmStatic
        fun parseVaryHeaders(headers: jd.s_2): Set<String> {
            // The set is only created at the first Vary header, so a header list without one
            // returns emptySet() and allocates nothing.
            var result: MutableSet<String>? = null
            for (i in 0 until headers.size) {
                if ("Vary".equals(headers.c(i), ignoreCase = true)) {
                    val value = headers.e(i)
                    if (result == null) {
                        // The TreeSet uses String.CASE_INSENSITIVE_ORDER, so names that differ
                        // only in case collapse into one entry, and several Vary headers merge
                        // into one set. Example: "Accept-Encoding, accept-encoding, Origin" yields
                        // two entries.
                        result = TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }
                    for (varyField in value.split(',')) {
                        result.add(varyField.trim())
                    }
                }
            }
            return result ?: emptySet()
        }

        @JvmStatic
        fun memoExchangeButtons(
            showMemo: Boolean,
            showExchange: Boolean,
            onMemo: Lc.a_2<Unit>,
            onExchange: Lc.a_2<Unit>,
            composer: P.p_2,
            changed: Int
        ) {
            composer.a0(1640949463)
            var dirty = if ((changed and 0xe) == 0) (if (composer.h(showMemo)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.h(showExchange)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(onMemo)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.i(onExchange)) 2048 else 1024)
            }
            if ((dirty and 0x16db) == 1170 && composer.G()) {
                composer.U()
            } else {
                // With both flags false nothing is emitted: the restart object is stored with 0 as
                // its last argument instead of 1, and the function returns before the row.
                if (!showMemo && !showExchange) {
                    val earlyScope = composer.x()
                    if (earlyScope != null) {
                        earlyScope.d = v8.d_2(showMemo, showExchange, onMemo, onExchange, changed, 0)
                    }
                    return
                }
                val modifierCompanion = b0.j.b
                com.bumptech.glide.c_2.f(
                    composer,
                    androidx.compose.foundation.layout.c_2.k(modifierCompanion, 0.0f, 16f, 0.0f, 0.0f, 13)
                )
                val arrangement = B.h_2.g(8f)
                val alignment = b0.a_2.M
                composer.Z(693286680)
                val measurePolicy = c0_2.a(arrangement, alignment, composer)
                composer.Z(-1323940314)
                val compositeKey = composer.P_3
                val localMap = composer.p()
                val constructor = w0.i_2.b
                val skippable = V_2.i(modifierCompanion)
                if (composer.a !is P.d_2) {
                    P.q_2.H()
                    throw NullPointerException()
                }
                composer.c0()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.n0()
                }
                P.q_2.U(w0.i_2.f, composer, measurePolicy)
                P.q_2.U(w0.i_2.e, composer, localMap)
                val setCompositeKey = w0.i_2.i
                if (composer.O || composer.P() != compositeKey) {
                    lc.j.H(compositeKey, composer, compositeKey, setCompositeKey)
                }
                lc.j.I(0, skippable, x0(composer), composer, 2058660585)
                composer.Z(1831551161)
                // The exchange chip comes before the memo chip, although onMemo comes first in the
                // parameters. For exchange, dirty shr 3 and 0x380 moves onExchange's slot (bits
                // 10-12) into iconChip's onClick slot (bits 7-9); memo keeps dirty and 0x380 as it
                // is, and 0x30 fills the title slot for both.
                if (showExchange) {
                    iconChip(2131231287, "교환", onExchange, composer, ((dirty shr 3) and 0x380) or 0x30)
                }
                composer.t(false)
                composer.Z(136761691)
                if (showMemo) {
                    iconChip(2131231288, "메모", onMemo, composer, (dirty and 0x380) or 0x30)
                }
                lc.j.J(composer, false, false, true, false)
                composer.t(false)
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = v8.d_2(showMemo, showExchange, onMemo, onExchange, changed, 1)
            }
        }

        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            // @Synchronized means only one caller runs the lookup at a time, and a non-null cached
            // loader is returned at once.
            if (sessionStore == null) {
                var thread = workerThread
                var loader: ClassLoader? = null
                if (thread == null) {
                    // The search starts from the thread group of the main Looper's thread. While
                    // holding the monitor of Void::class.java, it looks for a group named
                    // "dynamiteLoader" among the groups that enumerate returns, and creates one
                    // when none is found.
                    val threadGroup = Looper.getMainLooper().thread.threadGroup
                    if (threadGroup != null) {
                        synchronized(Void::class.java) {
                            try {
                                val groupCount = threadGroup.activeGroupCount()
                                val groups = arrayOfNulls<ThreadGroup>(groupCount)
                                threadGroup.enumerate(groups)
                                var group: ThreadGroup? = null
                                for (i in 0 until groupCount) {
                                    if ("dynamiteLoader" == groups[i]!!.name) {
                                        group = groups[i]
                                        break
                                    }
                                }
                                if (group == null) {
                                    group = ThreadGroup(threadGroup, "dynamiteLoader")
                                }
                                // Inside that group it looks for a thread named "GmsDynamite". If
                                // there is none, it starts a new Ad.a_2 thread with that name
                                // after setting the thread's context class loader to null.
                                val threadCount = group.activeCount()
                                val threads = arrayOfNulls<Thread>(threadCount)
                                group.enumerate(threads)
                                for (i in 0 until threadCount) {
                                    if ("GmsDynamite" == threads[i]!!.name) {
                                        thread = threads[i]
                                        break
                                    }
                                }
                                if (thread == null) {
                                    val created = Ad.a_2(group, "GmsDynamite")
                                    thread = created
                                    created.contextClassLoader = null
                                    created.start()
                                }
                            } catch (e: SecurityException) {
                                Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.message)
                            }
                        }
                    }
                    // workerThread is assigned even when the search found nothing, and a later
                    // call searches again only while it is still null.
                    workerThread = thread
                }
                val owner = thread
                if (owner != null) {
                    // The loader is read under the thread's own monitor. A null loader leaves
                    // sessionStore null, so the next call reads it again from the cached thread.
                    synchronized(owner) {
                        try {
                            loader = workerThread!!.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e.message)
                        }
                    }
                }
                sessionStore = loader
            }
            return sessionStore
        }

        @JvmStatic
        fun noticeScreen(modifier: b0.m_2, model: NoticeViewModel?, composer: P.p_2, changed: Int, defaults: Int) {
            composer.a0(62717378)
            // Bit 1 of defaults marks modifier as defaulted and forces its slot to 6; bit 2 marks
            // the view model as defaulted.
            val dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            val modelDefault = defaults and 2
            var viewModel = model
            // The short branch is only possible when the view model is defaulted: its slot then
            // counts as 0x10, and with the modifier slot the 0x5b test must read 18 and
            // composer.G() must be true. An explicitly passed model always runs the body.
            if (modelDefault == 2 && ((if (modelDefault != 0) dirty or 0x10 else dirty) and 0x5b) == 18 && composer.G()) {
                composer.U()
            } else {
                composer.W()
                // After composer.W(), a set bit 0 in changed with composer.E() false runs
                // composer.U() and keeps the passed model. Otherwise a defaulted model is created
                // through i1_2.O from the owner P1.b_2.a returns, which throws when no owner is
                // provided.
                if ((changed and 1) != 0 && !composer.E()) {
                    composer.U()
                } else if (modelDefault != 0) {
                    composer.Z(-550968255)
                    val owner = P1.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = com.bumptech.glide.d_2.p(owner, composer)
                    composer.Z(564614654)
                    val created = i1_2.O(NoticeViewModel::class.java, owner, factory, composer)
                    composer.t(false)
                    composer.t(false)
                    viewModel = created as NoticeViewModel
                }
                composer.u()
                val html = viewModel!!.d.value as String
                val columnModifier = i1_2.G(
                    androidx.compose.foundation.a_2.a(modifier, Nc.a_2.w(2131099690, composer), h0.D_2.a)
                )
                composer.Z(-483455358)
                val measurePolicy = B.u_2.a(B.h_2.c, b0.a_2.O, composer)
                composer.Z(-1323940314)
                val compositeKey = composer.P_3
                val localMap = composer.p()
                val constructor = w0.i_2.b
                val skippable = V_2.i(columnModifier)
                if (composer.a !is P.d_2) {
                    P.q_2.H()
                    throw NullPointerException()
                }
                composer.c0()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.n0()
                }
                P.q_2.U(w0.i_2.f, composer, measurePolicy)
                P.q_2.U(w0.i_2.e, composer, localMap)
                val setCompositeKey = w0.i_2.i
                if (composer.O || composer.P() != compositeKey) {
                    lc.j.H(compositeKey, composer, compositeKey, setCompositeKey)
                }
                lc.j.I(0, skippable, x0(composer), composer, 2058660585)
                composer.Z(-1275378127)
                // The view factory B0.m_2(html, 7) is only rebuilt when composer.g reports a new
                // html string or the slot is empty.
                val htmlChanged = composer.g(html)
                var factorySlot = composer.P()
                if (htmlChanged || factorySlot == P.l_2.a) {
                    factorySlot = B0.m_2(html, 7)
                    composer.k0(factorySlot)
                }
                val viewFactory = factorySlot as Lc.c_2<Context, View>
                composer.t(false)
                T0.k_2.b(viewFactory, null, null, composer, 0, 6)
                lc.j.J(composer, false, true, false, false)
            }
            // The restart object gets the model actually used, which is the newly created one when
            // the model was defaulted.
            val usedModel = viewModel
            val scope = composer.x()
            if (scope != null) {
                scope.d = C.l_2(modifier, usedModel, changed, defaults, 13)
            }
        }

        @JvmStatic
        fun dialogButtons(
            cancelText: String?,
            okText: String?,
            cancelWeight: Float,
            okWeight: Float,
            ok: Lc.a_2<Unit>,
            cancel: Lc.a_2<Unit>,
            composer: P.p_2,
            changed: Int,
            defaults: Int
        ) {
            composer.a0(-462218589)
            // The six arguments use six slots and the defaults bits 1 through 0x20. A defaulted
            // argument's slot is forced to the value the skip test reads as unchanged: 6, 0x30,
            // 0x180, 0xc00, 0x6000 and 196608.
            val cancelTextDefault = defaults and 1
            var dirty: Int
            if (cancelTextDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.g(cancelText)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val okTextDefault = defaults and 2
            var currentOkText = okText
            if (okTextDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(okText)) 32 else 16)
            }
            val cancelWeightDefault = defaults and 4
            if (cancelWeightDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.d(cancelWeight)) 256 else 128)
            }
            val okWeightDefault = defaults and 8
            if (okWeightDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.d(okWeight)) 2048 else 1024)
            }
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.i(ok)) 16384 else 8192)
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 196608
            } else if ((changed and 0x70000) == 0) {
                dirty = dirty or (if (composer.i(cancel)) 131072 else 65536)
            }
            val currentCancelText: String?
            var firstWeight = cancelWeight
            var secondWeight = okWeight
            // 0x5b6db against 74898 is the six-slot unchanged test. On that short branch the raw
            // arguments are kept, so the restart object receives them without defaults applied.
            if ((0x5b6db and dirty) == 74898 && composer.G()) {
                composer.U()
                currentCancelText = cancelText
            } else {
                // The defaults fill in "취소" and "확인" for the texts and 1.0 for both weights.
                currentCancelText = if (cancelTextDefault != 0) "취소" else cancelText
                if (okTextDefault != 0) {
                    currentOkText = "확인"
                }
                if (cancelWeightDefault != 0) {
                    firstWeight = 1.0f
                }
                if (okWeightDefault != 0) {
                    secondWeight = 1.0f
                }
                // The row is 52 high at full width with 9 between the buttons. Each button's
                // modifier is built by B.v_2.G from its weight, and both buttons share corners of
                // radius 2 and zero padding, with a border on cancel only.
                val rowModifier = androidx.compose.foundation.layout.d_2.d(b0.j.b, 52f).c(androidx.compose.foundation.layout.d_2.a)
                val arrangement = B.h_2.g(9f)
                composer.Z(693286680)
                val measurePolicy = c0_2.a(arrangement, b0.a_2.L, composer)
                composer.Z(-1323940314)
                val compositeKey = composer.P_3
                val localMap = composer.p()
                val constructor = w0.i_2.b
                val skippable = V_2.i(rowModifier)
                if (composer.a !is P.d_2) {
                    P.q_2.H()
                    throw NullPointerException()
                }
                composer.c0()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.n0()
                }
                P.q_2.U(w0.i_2.f, composer, measurePolicy)
                P.q_2.U(w0.i_2.e, composer, localMap)
                val setCompositeKey = w0.i_2.i
                if (composer.O || composer.P() != compositeKey) {
                    lc.j.H(compositeKey, composer, compositeKey, setCompositeKey)
                }
                lc.j.I(0, skippable, x0(composer), composer, 2058660585)
                val rowScope = B.d0_2.a
                val fillHeight = androidx.compose.foundation.layout.d_2.b
                val cancelModifier = B.v_2.G(rowScope, fillHeight, firstWeight)
                val radius = 2f
                val cancelShape = I.e_2.a(radius)
                val cancelBorder = com.bumptech.glide.d_2.b(1f, Nc.a_2.w(2131099709, composer))
                val cancelColors = M.W_2.a(Nc.a_2.w(2131099690, composer), composer, 0, 14)
                val noPadding = 0f
                val cancelPadding = B.W_2(noPadding, noPadding, noPadding, noPadding)
                composer.Z(753113731)
                // The click objects are rebuilt when cancel's slot (bits 16-18) reads 131072 or
                // ok's slot (bits 13-15) reads 16384.
                val cancelChanged = (dirty and 0x70000) == 131072
                var cancelSlot = composer.P()
                val empty = P.l_2.a
                if (cancelChanged || cancelSlot == empty) {
                    cancelSlot = B.j(cancel, 27)
                    composer.k0(cancelSlot)
                }
                val onCancel = cancelSlot as Lc.a_2<Unit>
                composer.t(false)
                z0_2.a(
                    onCancel, cancelModifier, false, null, null, cancelShape, cancelBorder, cancelColors, cancelPadding,
                    X.h_2.b(composer, -1083269169, app.dialog.D_2(currentCancelText, 0)), composer, 905994240, 12
                )
                val okModifier = B.v_2.G(rowScope, fillHeight, secondWeight)
                val okShape = I.e_2.a(radius)
                val okColors = M.W_2.a(Nc.a_2.w(2131099675, composer), composer, 0, 14)
                val okPadding = B.W_2(noPadding, noPadding, noPadding, noPadding)
                composer.Z(753114342)
                val okChanged = (dirty and 0xe000) == 16384
                var okSlot = composer.P()
                if (okChanged || okSlot == empty) {
                    okSlot = B.j(ok, 28)
                    composer.k0(okSlot)
                }
                val onOk = okSlot as Lc.a_2<Unit>
                composer.t(false)
                z0_2.a(
                    onOk, okModifier, false, null, null, okShape, null, okColors, okPadding,
                    X.h_2.b(composer, -1090717320, app.dialog.D_2(currentOkText, 1)), composer, 905994240, 76
                )
                lc.j.J(composer, false, true, false, false)
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = app.dialog.E_2(currentCancelText, currentOkText, firstWeight, secondWeight, ok, cancel, changed, defaults)
            }
        }

        @JvmStatic
        fun populateVisibleEntries(list: List<U1.l_2>, transitionsInProgress: Collection<U1.l_2>, composer: P.p_2, changed: Int) {
            composer.a0(1537894851)
            val inspection = composer.m(androidx.compose.ui.platform.r0_2.a) as Boolean
            // For each entry in the second list, P.q_2.c is keyed by the entry's y and given an
            // h_2 object holding the entry, the first list and the inspection flag read from
            // r0_2.a.
            for (entry in transitionsInProgress) {
                P.q_2.c(entry.y, androidx.navigation.compose.h_2(entry, list, inspection), composer)
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = E.s_2(list, transitionsInProgress, changed, 12)
            }
        }

        @JvmStatic
        fun selectionHandle(
            manager: L.j,
            isStartHandle: Boolean,
            direction: O0.h_2,
            handlesCrossed: Boolean,
            modifier: b0.m_2,
            composer: P.p_2,
            changed: Int
        ) {
            composer.a0(-626955031)
            var dirty = if ((changed and 0xe) == 0) (if (composer.g(manager)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.h(isStartHandle)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(direction)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.h(handlesCrossed)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 16384 else 8192)
            }
            if ((0xb6db and dirty) == 9362 && composer.G()) {
                composer.U()
            } else {
                var isLeft = false
                val rtl = O0.h_2.Rtl
                val ltr = O0.h_2.Ltr
                // A start handle goes on the left for Ltr without crossing, or for Rtl with
                // crossing; an end handle goes on the left exactly when that start condition
                // fails. Example: start, Ltr, not crossed gives isLeft true, and end, Ltr, not
                // crossed gives false. A left handle then uses L.i_2.TopRight and a right handle
                // L.i_2.TopLeft.
                if (isStartHandle) {
                    if (direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed) {
                        isLeft = true
                    }
                } else if ((direction != ltr || handlesCrossed) && (direction != rtl || !handlesCrossed)) {
                    isLeft = true
                }
                val position = if (isLeft) L.i_2.TopRight else L.i_2.TopLeft
                val viewConfiguration = composer.m(f0_2.p) as M0_2
                // Only manager's slot is forwarded and 0x180 fills the content slot; position's
                // slot stays 0, so handlePopup checks position through composer.g itself.
                handlePopup(
                    manager, position,
                    X.h_2.b(composer, 1868300064, L.b_2(viewConfiguration, modifier, isLeft, manager, isStartHandle)),
                    composer, (dirty and 0xe) or 0x180
                )
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = L.c_2(manager, isStartHandle, direction, handlesCrossed, modifier, changed)
            }
        }

        @JvmStatic
        fun selectionHandleIcon(modifier: b0.m_2, iconVisible: Lc.a_2<Boolean>, isLeft: Boolean, composer: P.p_2, changed: Int) {
            composer.a0(2111672474)
            var dirty = if ((changed and 0xe) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.i(iconVisible)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.h(isLeft)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composer.G()) {
                composer.U()
            } else {
                // The caller's modifier is sized with L.x_2.a and L.x_2.b and then combined by
                // com.bumptech.glide.b_2.u with an L.f_2 object built from iconVisible and isLeft.
                com.bumptech.glide.c_2.f(
                    composer,
                    com.bumptech.glide.b_2.u(
                        androidx.compose.foundation.layout.d_2.i(modifier, L.x_2.a, L.x_2.b),
                        L.f_2(iconVisible, isLeft)
                    )
                )
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = L.d_2(modifier, iconVisible, isLeft, changed)
            }
        }

        @JvmStatic
        fun sheetItem(sheet: Z7.D_2, onSheet: Lc.c_2<Z7.D_2, Unit>, composer: P.p_2, changed: Int) {
            composer.a0(609786599)
            var dirty = if ((changed and 0xe) == 0) (if (composer.g(sheet)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.i(onSheet)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composer.G()) {
                composer.U()
            } else {
                val modifierCompanion = b0.j.b
                val fill = androidx.compose.foundation.layout.d_2.a
                composer.Z(-97922583)
                val rememberedSource = composer.P()
                val empty = P.l_2.a
                val interactionSource = (if (rememberedSource == empty) s_2.a(composer) else rememberedSource) as A.l_2
                composer.t(false)
                composer.Z(-97922529)
                // The click object D.n_2(15, onSheet, sheet) is rebuilt when either slot holds the
                // changed value (4 for sheet, 32 for onSheet), so a new sheet with the same
                // callback still gets a fresh object.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var clickSlot = composer.P()
                if (invalid || clickSlot == empty) {
                    clickSlot = D.n_2(15, onSheet, sheet)
                    composer.k0(clickSlot)
                }
                val onClick = clickSlot as Lc.a_2<Unit>
                composer.t(false)
                val itemModifier = androidx.compose.foundation.a_2.c(fill, interactionSource, null, false, null, onClick, 28)
                val alignment = b0.a_2.r
                composer.Z(733328855)
                val measurePolicy = B.n_2.c(alignment, false, composer)
                composer.Z(-1323940314)
                val compositeKey = composer.P_3
                val localMap = composer.p()
                val constructor = w0.i_2.b
                val skippable = V_2.i(itemModifier)
                if (composer.a !is P.d_2) {
                    P.q_2.H()
                    throw NullPointerException()
                }
                composer.c0()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.n0()
                }
                P.q_2.U(w0.i_2.f, composer, measurePolicy)
                P.q_2.U(w0.i_2.e, composer, localMap)
                val setCompositeKey = w0.i_2.i
                if (composer.O || composer.P() != compositeKey) {
                    lc.j.H(compositeKey, composer, compositeKey, setCompositeKey)
                }
                lc.j.I(0, skippable, x0(composer), composer, 2058660585)
                val vertical = 8f
                // The label sheet.a gets 8 of vertical padding inside a full-width box placed with
                // b0.a_2.r.
                val textModifier = androidx.compose.foundation.layout.c_2.k(modifierCompanion, 0.0f, vertical, 0.0f, vertical, 5)
                val color = Nc.a_2.w(2131100031, composer)
                val fontSize = D8.o_2.x(16, composer)
                s3_2.b(
                    sheet.a, textModifier, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 48, 0, 131056
                )
                lc.j.J(composer, false, true, false, false)
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = E.s_2(sheet, onSheet, changed, 7)
            }
        }

        @JvmStatic
        fun themeModeRow(themeModeName: String, currentThemeMode: String, clickable: Lc.c_2<String, Unit>, composer: P.p_2, changed: Int) {
            composer.a0(278148662)
            var dirty = if ((changed and 0xe) == 0) (if (composer.g(themeModeName)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(currentThemeMode)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(clickable)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composer.G()) {
                composer.U()
            } else {
                val modifierCompanion = b0.j.b
                val heightModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 58f).c(androidx.compose.foundation.layout.d_2.a)
                val horizontal = 20f
                val rowModifier = androidx.compose.foundation.layout.c_2.k(heightModifier, horizontal, 0.0f, horizontal, 0.0f, 10)
                val alignment = b0.a_2.M
                val arrangement = B.h_2.g
                composer.Z(693286680)
                val measurePolicy = c0_2.a(arrangement, alignment, composer)
                composer.Z(-1323940314)
                val compositeKey = composer.P_3
                val localMap = composer.p()
                val constructor = w0.i_2.b
                val skippable = V_2.i(rowModifier)
                val validApplier = composer.a is P.d_2
                if (!validApplier) {
                    P.q_2.H()
                    throw NullPointerException()
                }
                composer.c0()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = w0.i_2.f
                P.q_2.U(setMeasurePolicy, composer, measurePolicy)
                val setLocalMap = w0.i_2.e
                P.q_2.U(setLocalMap, composer, localMap)
                val setCompositeKey = w0.i_2.i
                if (composer.O || composer.P() != compositeKey) {
                    lc.j.H(compositeKey, composer, compositeKey, setCompositeKey)
                }
                lc.j.I(0, skippable, x0(composer), composer, 2058660585)
                val color = Nc.a_2.w(2131100030, composer)
                val fontSize = a9.f_2.z(16)
                val nameChanged = dirty and 0xe
                s3_2.b(
                    themeModeName, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, nameChanged or 0xc00, 0, 131058
                )
                val iconBoxModifier = androidx.compose.foundation.layout.d_2.h(
                    io.channel.com.bumptech.glide.e_2.A(modifierCompanion, I.e_2.a), 40f
                )
                composer.Z(-1503490162)
                // The click object a8.b_2(themeModeName, 2, clickable) is rebuilt when clickable's
                // slot reads 256 or the name's slot reads 4.
                val invalid = ((if ((dirty and 0x380) == 256) 1 else 0) or (if (nameChanged == 4) 1 else 0)) != 0
                var clickSlot = composer.P()
                if (invalid || clickSlot == P.l_2.a) {
                    clickSlot = a8.b_2(themeModeName, 2, clickable)
                    composer.k0(clickSlot)
                }
                val onClick = clickSlot as Lc.a_2<Unit>
                composer.t(false)
                val clickableModifier = androidx.compose.foundation.a_2.d(iconBoxModifier, onClick)
                val boxAlignment = b0.a_2.r
                composer.Z(733328855)
                val boxPolicy = B.n_2.c(boxAlignment, false, composer)
                composer.Z(-1323940314)
                val boxKey = composer.P_3
                val boxLocalMap = composer.p()
                val boxSkippable = V_2.i(clickableModifier)
                if (!validApplier) {
                    P.q_2.H()
                    throw NullPointerException()
                }
                composer.c0()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.n0()
                }
                P.q_2.U(setMeasurePolicy, composer, boxPolicy)
                P.q_2.U(setLocalMap, composer, boxLocalMap)
                if (composer.O || composer.P() != boxKey) {
                    lc.j.H(boxKey, composer, boxKey, setCompositeKey)
                }
                lc.j.I(0, boxSkippable, x0(composer), composer, 2058660585)
                val iconModifier = com.bumptech.glide.c_2.V(androidx.compose.foundation.layout.d_2.c, 1.0f)
                // The icon is chosen by exact string equality, so only a row whose themeModeName
                // matches currentThemeMode character for character shows the first resource.
                io.channel.com.bumptech.glide.e_2.m(
                    a.a_2.N(if (themeModeName == currentThemeMode) 2131231300 else 2131231299, composer),
                    null, iconModifier, null, null, 0.0f, null, composer, 440, 120
                )
                lc.j.J(composer, false, true, false, false)
                lc.j.J(composer, false, true, false, false)
            }
            val scope = composer.x()
            if (scope != null) {
                scope.d = G_2(themeModeName, currentThemeMode, clickable, changed, 19)
            }
        }

        @JvmStatic
        fun settingsScreen(modifier: b0.m_2, model: SettingsViewModel?, composer: P.p_2, changed: Int, defaults: Int) {
            composer.a0(-340033168)
            val dirty = if ((defaults and 1) != 0) {
                changed or 6
            } else if ((changed and 0xe) == 0) {
                changed or (if (composer.g(modifier)) 4 else 2)
            } else {
                changed
            }
            val modelDefault = defaults and 2
            var viewModel = model
            if (modelDefault == 2 && ((if (modelDefault != 0) dirty or 0x10 else dirty) and 0x5b) == 18 && composer.G()) {
                composer.U()
            } else {
                composer.W()
                if ((changed and 1) != 0 && !composer.E()) {
                    composer.U()
                } else if (modelDefault != 0) {
                    composer.Z(-550968255)
                    val owner = P1.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = com.bumptech.glide.d_2.p(owner, composer)
                    composer.Z(564614654)
                    val created = i1_2.O(SettingsViewModel::class.java, owner, factory, composer)
                    composer.t(false)
                    composer.t(false)
                    viewModel = created as SettingsViewModel
                }
                composer.u()
                // themeMode is the e field of the state object held in viewModel.q, and each row
                // below is marked when its label text equals that value.
                val themeMode = (viewModel!!.q.value as app.settings2.J_2).e
                composer.Z(-483455358)
                val measurePolicy = B.u_2.a(B.h_2.c, b0.a_2.O, composer)
                composer.Z(-1323940314)
                val compositeKey = composer.P_3
                val localMap = composer.p()
                val constructor = w0.i_2.b
                val skippable = V_2.i(modifier)
                if (composer.a !is P.d_2) {
                    P.q_2.H()
                    throw NullPointerException()
                }
                composer.c0()
                if (composer.O) {
                    composer.o(constructor)
                } else {
                    composer.n0()
                }
                P.q_2.U(w0.i_2.f, composer, measurePolicy)
                P.q_2.U(w0.i_2.e, composer, localMap)
                val setCompositeKey = w0.i_2.i
                if (composer.O || composer.P() != compositeKey) {
                    lc.j.H(compositeKey, composer, compositeKey, setCompositeKey)
                }
                skippable.invoke(x0(composer), composer, 0)
                composer.Z(2058660585)
                // The three rows share themeMode and differ only in their label and in the o8.a_2
                // argument (2, 3 or 4). A z0_2.b call follows every row, including the last, and
                // changed 0 leaves every argument check to themeModeRow.
                themeModeRow("라이트 모드", themeMode, o8.a_2(viewModel, 2), composer, 0)
                z0_2.b(null, Nc.a_2.w(2131099710, composer), 0.0f, 0.0f, composer, 0, 13)
                themeModeRow("다크 모드", themeMode, o8.a_2(viewModel, 3), composer, 0)
                z0_2.b(null, Nc.a_2.w(2131099710, composer), 0.0f, 0.0f, composer, 0, 13)
                themeModeRow("시스템 모드", themeMode, o8.a_2(viewModel, 4), composer, 0)
                z0_2.b(null, Nc.a_2.w(2131099710, composer), 0.0f, 0.0f, composer, 0, 13)
                lc.j.J(composer, false, true, false, false)
            }
            val usedModel = viewModel
            val scope = composer.x()
            if (scope != null) {
                scope.d = o8.x_2(modifier, usedModel, changed, defaults, 2)
            }
        }

        @JvmStatic
        fun setBooleanState(state: W_2<Boolean>, value: Boolean) {
            state.value = value
        }
    }
}
