/*
 * Members of DelegatingCallback (R8-merged class) that are library-internal bodies (Picasso, Crashlytics, socket.io,
 * ExoPlayer, Gson, measurement, calendar formatter ...), moved out of the merged class and kept out of the build.
 */
package app.delegate

import A5.v_2
import Ba.A_2
import D4.B_2
import D4.n_2
import Dc.d_2
import E.D_2
import E.F_2
import Eb.j
import F2.k_2
import F5.i_2
import Fd.l_2
import H7.J_2
import H9.g_2
import Sb.E_2
import android.app.ActivityManager
import android.content.Context
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.StatFs
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.G1_2
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.S_2
import com.google.android.gms.internal.measurement.d0_2
import com.google.android.gms.internal.measurement.h0_2
import com.google.gson.reflect.TypeToken
import decorator.TodayDecorator
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Optional
import java.util.concurrent.Callable
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import jd.G_2
import jd.z_2
import org.json.JSONException
import org.json.JSONObject
import permission.PermissionCallback
import app.permission.PermissionResult
import app.picker.DatePickerDialog
import r1.r
import x5.q_2

    /**
     * The flag is ignored: only the kind is kept, and target starts as null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 5 keeps the calendar as target, and j later reuses it to name weekdays.
     */
    constructor(calendar: Calendar) : this(5, calendar) {
        calendar.get(7)
    }

    /**
     * Kind 25 and kind 26 each size a cache from the device. Any other kind wraps the context
     * instead.
     */
    constructor(context: Context, kind: Int) : this(kind, null) {
        when (kind) {
            25 -> {
                J_2.a
                val activityManager = context.getSystemService("activity") as ActivityManager
                // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP. With it, the larger memory class of
                // a large-heap app is used.
                val largeHeap = (context.applicationInfo.flags and 0x100000) != 0
                val memoryClass = if (largeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
                // a seventh of the app's heap, in bytes
                val maxSize = (memoryClass * 1048576L / 7L).toInt()
                this.target = H7.o_2(maxSize)
            }
            26 -> {
                J_2.a
                val file = File(context.applicationContext.cacheDir, "picasso-cache")
                if (!file.exists()) {
                    file.mkdirs()
                }
                // This is the 5 MiB floor. It stays the size if StatFs rejects the path.
                var calculateDiskCacheSize = 5242880L
                try {
                    val stat = StatFs(file.absolutePath)
                    // The estimate is 2% of the cache volume's total bytes, as block count times
                    // block size divided by 50.
                    calculateDiskCacheSize = stat.blockCountLong * stat.blockSizeLong / 50L
                } catch (e: IllegalArgumentException) {
                    // keep the minimum size
                }
                // The estimate is clamped to between 5 MiB and 50 MiB. Example: a 64 GiB volume
                // gives 1374389534, clamped to 52428800. A 128 MiB volume gives 2684354, raised to
                // 5242880.
                val maxSizeBytes = Math.max(Math.min(calculateDiskCacheSize, 52428800L), 5242880L)
                val builder = z_2()
                builder.k = jd.f_2(file, maxSizeBytes)
                this.target = jd.A_2(builder)
            }
            else -> {
                this.target = H2.e_2(context)
            }
        }
    }

    /**
     * Every kind except 14 gets an empty HashSet as target. snapshotSet only works for kinds
     * constructed this way.
     */
    constructor(kind: Int) : this(kind, if (kind == 14) null else HashSet<Any?>())

    /**
     * Kind 22 wraps the text view. Kind 22 is set first, then target is replaced by the wrapper.
     */
    constructor(textView: TextView) : this(22, null) {
        com.bumptech.glide.d_2.n(textView, "textView cannot be null")
        this.target = H1.g_2(textView)
    }

    /**
     * Kind 21 follows the same pattern for an edit text.
     */
    constructor(editText: EditText) : this(21, null) {
        com.bumptech.glide.d_2.n(editText, "editText cannot be null")
        this.target = uc.J_2(editText)
    }

    /**
     * Kind 12 builds its keys with 8192 when flag is set and 1024 otherwise. It holds them
     * unmarked in an AtomicMarkableReference, which snapshotMap later reads.
     */
    constructor(flag: Boolean) : this(12, null) {
        AtomicReference<Any?>(null)
        val keys = E4.b_2(if (flag) 8192 else 1024)
        this.target = AtomicMarkableReference(keys, false)
    }

    /**
     * The variant is ignored. The meter becomes target, and selectLevel reads it before its
     * fallback.
     */
    constructor(meter: g_2?, variant: Int) : this(14, meter)

    /**
     * The receiver is stored as target. y does nothing until this has been called.
     */
    override fun b(receiver: n_2) {
        this.target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * The value must be a G_2. A null answer from the target becomes an empty Optional rather than
     * null.
     */
    override fun c(value: Any?): Any? {
        val call = value as G_2
        return Optional.ofNullable((target as l_2).c(call))
    }

    override fun d(e: IOException) {
        val args = arrayOf<Any?>(e)
        (target as Hb.d_2).I0("error", *args)
    }

    /**
     * Returns false without changing the drawer when DrawerLayout.k rejects the view or drawer.g
     * gives 2. Otherwise it calls drawer.b and returns true.
     */
    override fun e(view: View): Boolean {
        val drawer = this.target as DrawerLayout
        if (!DrawerLayout.k(view) || drawer.g(view) == 2) {
            return false
        }
        drawer.b(view)
        return true
    }

    /**
     * The response is stored and its headers are emitted before it is judged. Either "open"
     * handling (V0) follows, or an "error" whose message is response.g as text.
     */
    override fun g(response: E_2) {
        val transport = this.target as Hb.d_2
        transport.y = response
        transport.I0("responseHeaders", response.w.h())
        try {
            if (response.s()) {
                Hb.d_2.V0(transport)
            } else {
                transport.I0("error", IOException(Integer.toString(response.g)))
            }
        } finally {
            // The response is closed on every path, including an exception from V0 or the emits.
            response.close()
        }
    }

    /**
     * Kind 17 builds a k_2 from two provider fields. All other kinds build an s_2 from seven
     * fields of a G1_2.
     */
    override fun i(): Any {
        when (this.kind) {
            17 -> {
                val providers = this.target as Ba.r
                val first = providers.g as F2.n_2
                val second = providers.h as Z0.c_2
                return k_2(first, second)
            }
            else -> {
                val providers = this.target as G1_2
                val a1 = providers.a as I2.b_2
                val r2 = providers.r as F2.t_2
                val w = providers.w as F2.v_2
                val d1 = providers.d as I2.b_2
                val g1 = providers.g as I2.b_2
                val h = providers.h as I2.b_2
                val x = providers.x as Z0.c_2
                // The arguments are passed in a different order than they were read: d1, g1 and h
                // come before r2, w and x.
                return F2.s_2(a1, d1, g1, h, r2, w, x)
            }
        }
    }

    /**
     * The calendar's DAY_OF_WEEK is set to day, then its SHORT display name is read in the default
     * locale. Example: 2 (Calendar.MONDAY) gives "Mon" in an English locale.
     */
    override fun j(day: Int): CharSequence {
        val calendar = this.target as Calendar
        calendar.set(7, day)
        return calendar.getDisplayName(7, 1, Locale.getDefault())
    }

    /**
     * Both outcomes clear manager.r.
     */
    fun onReconnectResult(error: Eb.u_2?) {
        val attempt = this.target as A1.e_2
        if (error != null) {
            j.U.fine("reconnect attempt error")
            val manager = (attempt.d as Eb.f_2).d as j
            // On failure, X0 runs on the manager before "reconnect_error" is emitted with the
            // error.
            manager.r = false
            manager.X0()
            ((attempt.d as Eb.f_2).d as j).I0("reconnect_error", error)
        } else {
            j.U.fine("reconnect success")
            val manager = (attempt.d as Eb.f_2).d as j
            val backoff = manager.y
            // The attempt count is read before the reset below, so "reconnect" reports the number
            // of tries it took, not 0.
            val attempts = backoff.d
            manager.r = false
            backoff.d = 0
            manager.I0("reconnect", attempts)
        }
    }

    /**
     * A state machine on socket.N. In state 1, an "open" packet moves to 2, sets g and emits
     * "open". "close" moves to 3 at any state. Every other packet, including that "open", is then
     * emitted as "packet".
     */
    fun handlePacket(packet: Ib.b_2): Boolean {
        val socket = this.target as Hb.b_2
        if (socket.N == 1 && "open" == packet.a) {
            socket.N = 2
            socket.g = true
            socket.I0("open")
        }
        if ("close" == packet.a) {
            socket.N = 3
            socket.I0("close")
            // Returning false reports that the socket closed. All other packets return true.
            return false
        }
        socket.I0("packet", packet)
        return true
    }

    /**
     * The target meter is used when present, else fallbackMeter. Whichever is chosen must be a g_2
     * or the cast fails.
     */
    fun selectLevel(group: t9.r, fallbackMeter: H9.b_2, tracks: IntArray): E9.a_2 {
        val meter = this.target as H9.b_2?
        val bucket = meter ?: fallbackMeter
        val selection = E9.a_2(group, tracks)
        selection.f = 1.0f
        val bandwidthMeter = bucket as g_2
        // The meter's i is read under the meter's own lock and cut to 75%. Example: 4000000 gives
        // 3000000.
        val allowedBitrate: Long = synchronized(bandwidthMeter) {
            (bandwidthMeter.i * 0.75f).toLong()
        }
        var i = 0
        while (i < selection.b && Math.round(selection.d[i].g * selection.f) > allowedBitrate) {
            i++
        }
        return selection
    }

    /**
     * Delegates to the gson field c, with the type wrapped as a TypeToken.
     */
    fun fromJson(jsonElement: q_2, type: Type): Any? {
        val gson = (this.target as v_2).c
        return gson.e(jsonElement, TypeToken.get(type))
    }

    /**
     * Kind 7 runs the Callable and returns its result. Every other kind relays the task's outcome
     * to source.g and returns null.
     */
    override fun then(task: M3.i_2): Any? {
        when (this.kind) {
            7 -> return (target as Callable<*>).call()
            else -> {
                val successful = task.i()
                val source = this.target as D4.o_2
                // A successful task passes task.g() to b. A failed one passes task.f() to a.
                if (successful) {
                    (source.g as M3.j).b(task.g())
                } else {
                    (source.g as M3.j).a(task.f())
                }
                return null
            }
        }
    }

    /**
     * The bundle is passed on under origin "clx" and event name "_ae".
     */
    override fun v(bundle: Bundle) {
        (target as u4.c_2).a("clx", "_ae", bundle)
    }

    /**
     * Events arriving before b has set a receiver are dropped.
     */
    override fun y(name: String, bundle: Bundle) {
        val receiver = this.target as n_2?
        if (receiver != null) {
            try {
                // Example: name "purchase" with bundle {value=3} becomes
                // $A$:{"name":"purchase","parameters":{"value":3}}.
                val breadcrumb = "\$A\$:" + serializeEvent(name, bundle)
                val core = receiver.a
                // The timestamp is relative to core.d, not to the epoch.
                val timestamp = System.currentTimeMillis() - core.d
                val controller = core.g
                controller.d.O(D4.k_2(controller, timestamp, breadcrumb))
            } catch (e: JSONException) {
                // An event that cannot be serialized is logged and skipped. The exception is not
                // rethrown.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Only the lookup holds the cache lock. Compiling a missed pattern and storing it with m
     * happen outside it.
     */
    fun getPattern(s: String): Pattern {
        val cache = this.target as A_2
        val cached = synchronized(cache) {
            (cache.g as i_2).get(s)
        }
        var pattern = cached as Pattern?
        if (pattern == null) {
            val compiled: Pattern = Pattern.compile(s)
            pattern = compiled
            (target as A_2).m(s, compiled)
        }
        return pattern
    }

    /**
     * The map is copied under the keys' lock, so callers get a fixed, unmodifiable snapshot.
     */
    fun snapshotMap(): Map<*, *> {
        val keys = (this.target as AtomicMarkableReference<*>).reference as E4.b_2
        synchronized(keys) {
            return Collections.unmodifiableMap(HashMap(keys.a))
        }
    }

    /**
     * Same as snapshotMap, for kinds built with a HashSet target.
     */
    fun snapshotSet(): Set<*> {
        synchronized(target as HashSet<*>) {
            return Collections.unmodifiableSet(HashSet(target as HashSet<*>))
        }
    }

    fun uncaughtException(settings: F4.G_2, thread: Thread, th: Throwable) {
        val controller = this.target as D4.m_2
        // Holding the controller's lock makes concurrent uncaught exceptions get handled one at a
        // time.
        synchronized(controller) {
            val msg = "Handling uncaught exception \"" + th + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", msg, null)
            }
            val millis = System.currentTimeMillis()
            val task = controller.d.P(D4.i_2(controller, millis, th, thread, settings))
            // Failures while handling are only logged, so nothing propagates out of the crash
            // handler.
            try {
                B_2.a(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    /**
     * A listener already in sharedState.e is rejected with a warning. It is never wrapped twice.
     */
    fun registerListener(listener: v4.c_2) {
        val sharedState = this.target as h0_2
        Preconditions.checkNotNull(listener)
        val arrayList = sharedState.e
        val wrapper: d0_2
        synchronized(arrayList) {
            for (i in 0 until sharedState.e.size) {
                if (listener == (sharedState.e[i] as Pair<*, *>).first) {
                    Log.w(sharedState.a, "OnEventListener already registered.")
                    return
                }
            }
            wrapper = d0_2(listener)
            sharedState.e.add(Pair(listener, wrapper))
        }
        // A direct registration is tried only when h is set. The listed exception types fall
        // through to sharedState.b; any other exception is rethrown.
        if (sharedState.h != null) {
            try {
                sharedState.h.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                when (e) {
                    is RemoteException, is BadParcelableException, is IllegalArgumentException,
                    is IllegalStateException, is NetworkOnMainThreadException, is NullPointerException,
                    is SecurityException, is UnsupportedOperationException ->
                        Log.w(
                            sharedState.a,
                            "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                        )
                    else -> throw e
                }
            }
        }
        // fall back to registering on the dynamite thread
        sharedState.b(S_2(sharedState, wrapper, 1))
    }

    /**
     * With a queue, the new handle is queued, and the queue is posted only while y is false. Later
     * calls then only enqueue. Without a queue, the shared E.e_2.a is returned.
     */
    fun scheduleTask(index: Int, constraints: Long): D_2 {
        val taskQueue = this.target as F_2?
        val handle: D_2
        if (taskQueue != null) {
            handle = E.E_2(index, constraints)
            taskQueue.r.b(handle)
            if (!taskQueue.y) {
                taskQueue.y = true
                taskQueue.h.post(taskQueue)
            }
        } else {
            handle = E.e_2.a
        }
        return handle
    }

    companion object {
        @Volatile
        @JvmField
        var instance: DelegatingCallback? = null

        /**
         * Bundle values are put as-is under their keys inside "parameters", next to "name".
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(str: String?, bundle: Bundle): String {
            val jSONObject = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            jSONObject.put("name", str)
            jSONObject.put("parameters", parameters)
            return jSONObject.toString()
        }
    }
