/*
 * Library-internal bodies moved out of the merged ActionDispatcher (Paging, appcompat menus, ScatterMap, ProfileInstaller,
 * CoordinatorLayout, ANTLR, encoders); no start-part code constructs their kinds. Kept out of the build.
 */
package R

import B.r0_2
import F2.n_2
import Wc.B_2
import X1.B0_2
import X1.D_2
import X1.L_2
import X1.N0_2
import X1.e0_2
import X1.p1_2
import X1.s1_2
import X1.u1_2
import X1.w1_2
import X1.y1_2
import aa.T_2
import aa.Z_2
import aa.a0_2
import aa.i0_2
import aa.n0_2
import aa.o0_2
import ab.o_2
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.G1_2
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.d0_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.android.material.behavior.SwipeDismissBehavior
import com.rendania.partners.http.json.JSPhoto
import com.rendania.partners.http.json.JSSiteFile
import com.rendania.partners.ui.detail.AgreementActivity
import com.rendania.partners.ui.detail.ConstructFileActivity
import contract.AgreementCallbacks
import contract.AgreementResultCallback
import app.detail.ContractInfoView
import contract.DateRangeListener
import app.detail.FormChangeCallback
import app.picker.ConfirmDialog
import app.picker.DateSelectedListener
import app.picker.DialogCallback
import i.K_2
import java.io.IOException
import java.io.StringWriter
import java.util.BitSet
import java.util.Calendar
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.TimeUnit
import o.C_2
import o.j
import q1.E0_2
import t.p_2
import t.q_2
import usecase.AgreementUseCase
import util.DateTextFormatter
import viewer.PhotoListView
import app.attach.task.PhotoSelectionListener
import app.attach.task.SiteFileListener
import viewer.ViewerTarget

/**
 * Each instance is set up by kind and an untyped target, and every method casts target, or a field
 * reached through it, to the one type it needs. A method called on an instance of another kind
 * therefore throws ClassCastException rather than doing nothing.
 */
class ActionDispatcher {
    override fun a() { }

    /**
     * The target is assigned after the delegated constructor runs, so these assignments replace
     * what it set. Kinds 5 and 9 get their own objects, kind 16 keeps the delegated value, and
     * every other kind gets a fresh p_2, the type that addValue, removeValue and
     * removeValueFromAll cast target to.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            5 -> target = Vb.f_2(TimeUnit.MINUTES)
            // Kind 9 gives the target type that hintFlowFor casts to, and that addHint expects on
            // the dispatcher it reaches through its snapshot.
            9 -> target = com.google.firebase.messaging.o_2(this)
            16 -> {
            }
            else -> target = p_2()
        }
    }

    /**
     * Kind 13 stores an s1_2 built with this instance and the flag; the flag itself is not kept on
     * the dispatcher.
     */
    constructor(z: Boolean) : this(13, null) {
        target = s1_2(this, z)
    }

    /**
     * Kind 11 keeps the owner as target, which is the type requestRetry casts to.
     */
    constructor(owner: e0_2, retryEventBus: ga.f_2) :
            this(
                11,
                owner
            )

    /**
     * Kind 10 keeps the snapshot as target, which is the type addHint casts to.
     */
    constructor(pageFetcherSnapshot: B0_2) :
            this(
                10,
                pageFetcherSnapshot
            )


    /**
     * The hint takes two hops: this target's field f is another dispatcher, and that dispatcher's
     * target must be the kind-9 object that receives the hint.
     */
    fun addHint(y1: y1_2) {
        val snapshot = target as B0_2
        val dispatcher: ActionDispatcher = snapshot.f

        // coder is null when the hint is not a w1_2, and J is then called with null. The hint
        // itself still travels inside the kind-7 r0_2 wrapper.
        val coder = y1 as? w1_2

        val lambda = r0_2(7, y1)

        (dispatcher.target as com.google.firebase.messaging.o_2).J(coder, lambda)
    }

    /**
     * onRemoved, onInserted and onChanged behave the same way. A positive count passes the c_2
     * held by the linked dispatcher to the static Y1.c_2.a. A count of zero or less does nothing,
     * so a change of 0 items triggers no work.
     */
    fun onRemoved(i: Int) {
        val m: ActionDispatcher = (target as Y1.b_2).a
        if (i > 0) {
            Y1.c_2.a(m.target as Y1.c_2)
        }
    }

    fun onInserted(i: Int) {
        val m: ActionDispatcher = (target as Y1.b_2).a
        if (i > 0) {
            Y1.c_2.a(m.target as Y1.c_2)
        }
    }

    fun onChanged(i: Int) {
        val m: ActionDispatcher = (target as Y1.b_2).a
        if (i > 0) {
            Y1.c_2.a(m.target as Y1.c_2)
        }
    }

    /**
     * Only the value true is passed to N on the owner's d field from here.
     */
    fun requestRetry() {
        val snapshot = target as e0_2
        snapshot.d.N(true)
    }

    /**
     * Kind 18 builds its result from two fields of a Ba.r target. Every other kind assumes a G1_2
     * target and passes seven of its fields, each cast to the type the ab.n_2 constructor takes,
     * so a field holding another type throws ClassCastException.
     */
    override fun i(): Any? {
        when (kind) {
            18 -> {
                val aim = target as Ba.r
                val normal: n_2 = aim.g as n_2
                val op2: Z0.c_2 = aim.h as Z0.c_2
                return ab.g_2(normal, op2)
            }
            else -> {
                val ohl: G1_2 = target as G1_2
                return ab.n_2(
                    ohl.a as db.a_2,
                    ohl.d as db.a_2,
                    ohl.g as db.a_2,
                    ohl.h as db.a_2,
                    ohl.r as o_2,
                    ohl.w as ab.q_2,
                    ohl.x as Z0.c_2
                )
            }
        }
    }

    /**
     * These three callbacks do nothing for every kind.
     */
    override fun f(i: Int) {}
    override fun l() {}
    override fun n(i: Int) {}

    /**
     * Returns true only when the behavior's v accepts the view. The view is then moved out by its
     * full width and made transparent; when false is returned, the view is left untouched.
     */
    override fun e(view: View): Boolean {
        val m: SwipeDismissBehavior<*> = target as SwipeDismissBehavior<*>
        if (m.v(view)) {
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            val z3 = view.layoutDirection == 1
            val i: Int = m.d
            var i2: Int = view.width
            // The offset is negated when d is 0 in a right-to-left layout or 1 in a left-to-right
            // one. For example, a 300 px wide view with d 0 moves by -300 in RTL and by +300 in
            // LTR; any other value of d keeps the positive offset.
            if (((i == 0) && z3) || ((i == 1) && !z3)) {
                i2 =
                    -i2
            }
            view.offsetLeftAndRight(i2)
            view.alpha = 0.0f

            return true
        }
        return false
    }

    /**
     * Forwards the event to the menu view's a0 listener; when no listener is set, nothing happens.
     */
    override fun p(mVar: j) {
        val m: o.h_2? = (target as ActionMenuView).a0
        m?.p(mVar)
    }

    /**
     * The root menu ohl.g is answered with false at once, without asking the callback. Any other
     * menu reaches the cast below, so it must be a C_2.
     */
    override fun g(mVar: j): Boolean {
        val ohl: androidx.appcompat.widget.j = target as androidx.appcompat.widget.j
        if (mVar === ohl.g) {
            return false
        }
        // a sub-menu is expected here and must carry its item
        (mVar as C_2).c0.javaClass
        // With no callback r set, the answer is false.
        val a: o.v_2? = ohl.r
        return a?.g(mVar) ?: false
    }

    /**
     * For a C_2 menu, c(false) is called on the object reached through b0.k() before the callback
     * hears of it, so that step happens even when no callback r is set.
     */
    override fun b(
        mVar: j,
        z: Boolean
    ) {
        if (mVar is C_2) {
            mVar.b0.k().c(false)
        }
        val callback = (target as androidx.appcompat.widget.j).r
        callback?.b(mVar, z)
    }

    /**
     * Returns whether value was removed from key's entry. A q_2 entry is asked to drop the value
     * with h, and the key goes too when g() holds afterwards. A single stored value is removed
     * only when it is equal by ==, that is by equals. A missing key or a different value returns
     * false and changes nothing.
     */
    fun removeValue(key: Any?, value: Any?): Boolean {
        val me: p_2 = target as p_2
        val h: Any? = me.e(key)
        if (h == null) {
            return false
        }
        if (h is q_2) {
            val removed = h.h(value)
            if (removed && h.g()) {
                me.g(key)
            }
            return removed
        }
        if (h == value) {
            me.g(key)
            return true
        }
        return false
    }

    /**
     * Removes [value] from every entry of the map; entries that end up empty are dropped.
     * The packed metadata words mark a full slot with a byte below 0x80.
     */
    fun removeValueFromAll(value: Any?) {
        // metadata is a LongArray holding eight one-byte slots per word, scanned up to lastIndex =
        // size - 2. An array shorter than two words has nothing to scan.
        val map = target as p_2
        val metadata = map.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // A word is skipped only when every one of its eight bytes has its top bit set and
                // its lowest bit clear, as an all-0x80 word does. A word with any byte below 0x80
                // always passes, because that byte's top bit is clear.
                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // count is 8 for each word before lastIndex and 7 for the word at lastIndex.
                    // With i = lastIndex, (0).inv() is -1 and ushr 31 gives 1; a negative i -
                    // lastIndex inverts to a non-negative number, whose ushr 31 is 0.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (k in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            // The slot number is the word times eight plus the byte, so byte 3 of
                            // word 2 is index 19, the position used in map.c and map.h.
                            val index = (i shl 3) + k
                            val entry = map.c[index]
                            val remove: Boolean
                            // A q_2 entry is scanned the same way over its own metadata a and
                            // elements b, and each element identical (===) to value is dropped
                            // with i. The entry itself is removed from the map when g() holds
                            // afterwards.
                            if (entry is q_2) {
                                val elements = entry.b
                                val setMetadata = entry.a
                                val setLastIndex = setMetadata.size - 2
                                if (setLastIndex >= 0) {
                                    var si = 0
                                    while (true) {
                                        var setSlot = setMetadata[si]
                                        if ((setSlot.inv() shl 7) and setSlot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                            val setCount = 8 - ((si - setLastIndex).inv() ushr 31)
                                            for (sk in 0 until setCount) {
                                                if ((setSlot and 0xffL) < 128L) {
                                                    val setIndex = (si shl 3) + sk
                                                    if (elements[setIndex] === value) {
                                                        entry.i(setIndex)
                                                    }
                                                }
                                                setSlot = setSlot shr 8
                                            }
                                            if (setCount != 8) {
                                                break
                                            }
                                        }
                                        if (si == setLastIndex) {
                                            break
                                        }
                                        si++
                                    }
                                }
                                remove = entry.g()
                            } else {
                                // A single stored value is removed only when it is the same object
                                // as value, unlike removeValue, which compares with equals.
                                remove = (entry as Any) === value
                            }
                            if (remove) {
                                map.h(index)
                            }
                        }
                        // Shifting right by 8 brings the next slot's byte into the low position
                        // tested above.
                        slot = slot shr 8
                    }
                    // Only the word at lastIndex is scanned short of 8 slots, so the walk ends
                    // after it.
                    if (count != 8) {
                        return
                    }
                }
                // The walk also ends after the word at lastIndex when the test above skipped that
                // word.
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }

    /**
     * Logs the install result, then sets the result code of the broadcast being handled to the
     * same number. Codes 6, 7 and 8 log as errors with obj, which must then be a Throwable or
     * null; any other code logs at debug level. A code with no name here, such as 9, logs res as
     * it was first set.
     */
    override fun t(i: Int, obj: Any?) {
        var res = ""
        when (i) {
            1 -> res =
                "RESULT_INSTALL_SUCCESS"
            2 -> res =
                "RESULT_ALREADY_INSTALLED"
            3 -> res =
                "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> res =
                "RESULT_NOT_WRITABLE"
            5 -> res =
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> res =
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> res =
                "RESULT_IO_EXCEPTION"
            8 -> res =
                "RESULT_PARSE_EXCEPTION"
            10 -> res =
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> res =
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> {
            }
        }
        if (i == 6 ||
            i == 7 ||
            i == 8
        ) {
            Log.e("ProfileInstaller", res, obj as Throwable?)
        } else {
            Log.d("ProfileInstaller", res)
        }
        (target as ProfileInstallReceiver).setResultCode(i)
    }
    /**
     * Does nothing when the insets equal the stored P. Otherwise it stores them, sets Q from
     * whether d() is positive, and requests a new layout. The insets are returned unchanged in
     * both cases.
     */
    override fun o(view: View, windowInsetsCompat: E0_2): E0_2 {
        val m: CoordinatorLayout = target as CoordinatorLayout
        if (!Objects.equals(m.P, windowInsetsCompat)) {
            m.P = windowInsetsCompat
            val z: Boolean = windowInsetsCompat.d() > 0
            m.Q = z
            // Drawing is skipped only when d() is not positive and no background is set.
            m.setWillNotDraw(!z && m.getBackground() == null)
            val v = windowInsetsCompat.a
            if (!v.n()) {
                val childCount: Int = m.getChildCount()
                for (i in 0 until childCount) {
                    val childAt: View = m.getChildAt(i)
                    if (childAt.fitsSystemWindows && (childAt.layoutParams as b1.d_2).a != null && v.n()) {
                        break
                    }
                }
            }
            m.requestLayout()
        }
        return windowInsetsCompat
    }

    /**
     * Kinds 2 and 3 append their target after the default text, as in "…{fragment=X}", where X is
     * the target's own toString. Every other kind gives the default text alone.
     */
    override fun toString(): String {
        when (kind) {
            2 -> {
                val sb: StringBuilder = StringBuilder()
                sb.append(super.toString())
                sb.append("{")
                sb.append("fragment=")
                sb.append(target as S2.i_2)
                sb.append("}")
                return sb.toString()
            }
            3 -> {
                val sb: StringBuilder = StringBuilder()
                sb.append(super.toString())
                sb.append("{")
                sb.append("fragment=")
                sb.append(target as S2.l_2)
                sb.append("}")
                return sb.toString()
            }
        }
        return super.toString()
    }
    /**
     * Logs a fixed diagnostic message and nothing else; unlike t, it sets no result code.
     */
    override fun s() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }


    /**
     * Returns true when the click is handled. The toolbar's l0 is asked first, and only when it
     * declines does the n0 callback's chain get onMenuItemSelected with 0 as first argument.
     * Without a listener f0, or when neither handles the click, the answer is false.
     */
    override fun j(mVar: j, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).f0
        var handled = false
        if (listener != null) {
            // The listener must be a u1_2; any other type throws here.
            val toolbar: Toolbar = (listener as androidx.appcompat.widget.u1_2).a
            val selected: Boolean = if (toolbar.l0.a(item)) {
                true
            } else {
                val callback = toolbar.n0
                if (callback != null) (callback as K_2).a.b.onMenuItemSelected(0, item) else false
            }
            if (selected) {
                handled = true
            }
        }
        return handled
    }

    /** Walks the transitions from [state] and adds the reachable labels to [result]. */
    fun look(state: aa.j?, context: T_2?, result: ca.f_2, visited: HashSet<aa.b_2>, calledRules: BitSet) {
        if (!visited.add(aa.b_2(state, 0, context))) {
            return
        }
        // With no state, a null context adds -2, and a context whose f() holds adds -1; any other
        // context falls through to the checks below.
        if (state == null) {
            if (context == null) {
                result.a(-2)
                return
            }
            if (context.f()) {
                result.a(-1)
                return
            }
        }
        val analyzer = target as aa.a_2
        // A Z_2 state with a context other than T_2.b continues through each of the context's h()
        // entries: analyzer.a supplies the state for id d(i), and c(i) is the context to use
        // there. Its rule bit state.c is cleared during those walks so the rule can be entered
        // again, and it is set back afterwards if it was set before.
        if (state is Z_2) {
            if (context == null) {
                result.a(-2)
                return
            }
            if (context.f()) {
                result.a(-1)
                return
            }
            if (context !== T_2.b) {
                val wasCalled = calledRules.get(state.c)
                try {
                    calledRules.clear(state.c)
                    for (i in 0 until context.h()) {
                        look(analyzer.a.get(context.d(i)) as aa.j?, context.c(i), result, visited, calledRules)
                    }
                } finally {
                    if (wasCalled) {
                        calledRules.set(state.c)
                    }
                }
                return
            }
        }
        val node = state!!
        val size = node.e.size
        for (i2 in 0 until size) {
            val transition: n0_2 = node.c(i2)
            // The a0_2 and o0_2 checks compare exact classes, so subclasses of those types fall to
            // the later branches.
            if (transition.javaClass == a0_2::class.java) {
                val ruleTransition = transition as a0_2
                // A rule already marked in calledRules is not entered again, which stops endless
                // recursion through the same rule. Otherwise its bit is set for the walk into
                // transition.a, with the context extended by i0_2.i, and is cleared in finally.
                if (!calledRules.get(ruleTransition.a.c)) {
                    val newContext = i0_2.i(context, ruleTransition.c.b)
                    try {
                        calledRules.set(ruleTransition.a.c)
                        look(transition.a, newContext, result, visited, calledRules)
                    } finally {
                        calledRules.clear(ruleTransition.a.c)
                    }
                }
            } else if (transition is aa.k_2) {
                // k_2 transitions, and any transition whose b() holds, are followed with the same
                // context and add nothing themselves.
                look(transition.a, context, result, visited, calledRules)
            } else if (transition.b()) {
                look(transition.a, context, result, visited, calledRules)
            } else if (transition.javaClass == o0_2::class.java) {
                // An o0_2 transition adds every value from 1 to analyzer.f at once.
                val maxType = analyzer.f
                val wildcard = ca.f_2()
                wildcard.b(1, maxType)
                result.c(wildcard)
            } else {
                var label: ca.f_2? = transition.c()
                if (label != null) {
                    // For an aa.K_2 transition, the label is replaced by its complement within
                    // 1..analyzer.f.
                    if (transition is aa.K_2) {
                        val maxType = analyzer.f
                        val full = ca.f_2()
                        full.b(1, maxType)
                        if (full.f()) {
                            label = null
                        } else {
                            val complement: ca.f_2
                            if (label.f()) {
                                complement = ca.f_2(full)
                            } else if (full.f()) {
                                complement = ca.f_2()
                            } else {
                                // The merge walk below assumes both lists hold ca.e_2 ranges
                                // sorted by start. Each removing range cuts the current range into
                                // a part before it and a part after it. For example, the full
                                // range 1..10 minus 3..4 becomes 1..2, with 5..10 inserted after
                                // it.
                                complement = ca.f_2(full)
                                if (!label.f()) {
                                    var i3 = 0
                                    var i4 = 0
                                    while (i3 < complement.a.size) {
                                        val removing = label.a
                                        if (i4 >= removing.size) {
                                            break
                                        }
                                        val current = complement.a.get(i3) as ca.e_2
                                        val other = removing.get(i4) as ca.e_2
                                        val otherEnd = other.b
                                        val currentStart = current.a
                                        // A removing range wholly below the current one cannot cut
                                        // it, so the next removing range is taken.
                                        if (otherEnd < currentStart) {
                                            i4++
                                            continue
                                        }
                                        val otherStart = other.a
                                        val currentEnd = current.b
                                        // A removing range wholly above the current one leaves it
                                        // intact, so the walk moves to the next current range.
                                        if (otherStart > currentEnd) {
                                            i3++
                                            continue
                                        }
                                        val before: ca.e_2? =
                                            if (otherStart > currentStart) ca.e_2(currentStart, otherStart - 1) else null
                                        val after: ca.e_2? =
                                            if (otherEnd < currentEnd) ca.e_2(otherEnd + 1, currentEnd) else null
                                        if (before != null) {
                                            if (after == null) {
                                                // When only a part before the cut remains, i4 is not
                                                // advanced, so the same removing range can still cut
                                                // later current ranges.
                                                complement.a.set(i3, before)
                                                i3++
                                                continue
                                            }
                                            complement.a.set(i3, before)
                                            i3++
                                            complement.a.add(i3, after)
                                        } else {
                                            // A range that is covered entirely is deleted. i3
                                            // stays, so the range that slid into its place is
                                            // checked next.
                                            if (after == null) {
                                                complement.a.removeAt(i3)
                                                continue
                                            }
                                            complement.a.set(i3, after)
                                        }
                                        // The removing range ended inside the current range, so it
                                        // cannot reach further, and the next removing range is
                                        // taken.
                                        i4++
                                    }
                                }
                            }
                            label = complement
                        }
                    }
                    // The label, or its complement, is added to result.
                    result.c(label)
                }
            }
        }
    }

    /**
     * A new key gets value as is, and a stored null is also replaced by value. A key that holds a
     * q_2 has value added to it, and a key that holds a different single object gets a new q_2
     * with both. Storing the same object again leaves the entry unchanged, so a repeat never turns
     * one value into a q_2.
     */
    fun addValue(key: Any?, value: Any?) {
        val map = target as p_2
        // map.d returns a slot index for a present key and a negative number otherwise. The
        // inverse of that number is the free slot: -5 gives slot 4, where both key and value are
        // written.
        val index = map.d(key)
        val isNew = index < 0
        val existing: Any? = if (isNew) null else map.c[index]
        var newValue: Any? = value
        if (existing != null) {
            if (existing is q_2) {
                existing.a(value)
                newValue = existing
            } else if (existing !== value) {
                val set = q_2()
                set.a(existing)
                set.a(value)
                newValue = set
            } else {
                newValue = existing
            }
        }
        if (isNew) {
            val insertIndex = index.inv()
            map.b[insertIndex] = key
            map.c[insertIndex] = newValue
        } else {
            map.c[index] = newValue
        }
    }

    /**
     * Writes value through an S4.e_2 built over a StringWriter with the four settings of the
     * S4.d_2 target. i() and the flush of context.b run after g and before the text is read.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = target as S4.d_2
            val context = S4.e_2(writer, config.a, config.b, config.c, config.d)
            context.g(value)
            context.i()
            context.b.flush()
        } catch (e: IOException) {
            // whatever was written so far is returned
        }
        return writer.toString()
    }

    /**
     * Only ordinals 1 and 2 are accepted: 1 takes the flow from the handler's d, 2 from its g,
     * each read as a D_2's b. Any other ordinal, including 0, throws IllegalArgumentException.
     */
    fun hintFlowFor(loadType: L_2): Zc.e0_2 {
        val ordinal = loadType.ordinal
        val handler = target as com.google.firebase.messaging.o_2
        val flow: Zc.e0_2
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw IllegalArgumentException("invalid load type for hints")
            }
            flow = (handler.g as D_2).b
        } else {
            flow = (handler.d as D_2).b
        }
        return flow
    }

    /** An abort raised for this dispatcher ends the work quietly; any other abort propagates. */
    suspend fun collectUntilAborted(index: Int, source: N0_2) {
        try {
            B_2.f(u1_2(this, index, source, null))
        } catch (e: p1_2) {
            if (e.a !== this) {
                throw e
            }
        }
    }
}
