/*
 * Members of AppUtils that copy library internals and can't compile against the real libraries: Compose focus search
 * (forward/backward/children), Compose text selection adjustment, rememberSaveable's holder, navigation-compose's
 * NavGraphBuilder.navigation/composable, OkHttp's cookie date parsing, ExoPlayer's WAV header reader and the engine.io
 * Base64 encoder; kept out of the build (build-excludes.txt). Nothing on a job's path calls them.
 */
package app.util2

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.regex.Matcher

    /**
     * Encodes src three bytes at a time into four output bytes looked up in Ib.a_2.g by 6-bit
     * value. A trailing one or two bytes are padded with '='. A '\n' ends every line of 19 groups,
     * which is 57 input bytes or 76 output bytes, so a non-empty input always ends with a newline.
     * An empty input returns an empty array.
     */
    fun base64Encode(src: ByteArray): ByteArray {
        // The size is 4 per full or partial group plus one newline per started 57-byte line. For 5
        // input bytes that is 4 + 4 + 1 = 9.
        val last = src.size

        //@formatter:off
        val result = ByteArray((last / 3 * 4 +
                if ((last % 3) > 0) 4 else 0) +
                (if (last > 0) ((last - 1) / 57 + 1) else 0))
        //@formatter:on

        val base64 = Ib.a_2.g
        // cnt counts down the groups left on the current line; resetting it to 19 starts a new
        // 76-character line.
        var cnt = 19
        var i = 0
        var d = 0
        while (i + 3 <= last) {
            // Packs three bytes into a 24-bit value. Masking with 0xff stops negative bytes from
            // sign-extending, so byte -1 contributes 0xff rather than all ones.
            val bits = src[i].toInt() and 0xff shl 16 or (src[i + 1].toInt() and 0xff shl 8) or (src[i
                    + 2].toInt() and 0xff)
            result[d++] = base64[bits shr 18 and 0x3f]
            result[d++] = base64[bits shr 12 and 0x3f]
            result[d++] = base64[bits shr 6 and 0x3f]
            result[d++] = base64[bits and 0x3f]
            if (--cnt == 0) {
                cnt = 19
                result[d++] = '\n'.code.toByte()
            }
            i += 3
        }

        // With one leftover byte, its 8 bits are shifted left by 4 to fill two 6-bit digits, and
        // two '=' complete the group. The newline goes in the last slot without advancing d.
        if (i == last - 1) {
            val bits = (src[i].toInt() and 0xff) shl 4
            result[d++] = base64[bits shr 6 and 0x3f]
            result[d++] = base64[bits and 0x3f]
            result[d++] = '='.code.toByte()
            result[d++] = '='.code.toByte()
            result[d] = '\n'.code.toByte()
        } else if (i == last - 2) {
            // With two leftover bytes, the 16 bits are shifted left by 2 to give three 6-bit
            // digits and one '='. For 5 input bytes, slots 4 to 7 take these and slot 8 the
            // newline.
            val bits = ((src[i].toInt() and 0xff shl 10) or
                    (src[i + 1].toInt() and 0xff shl 2))
            result[d++] = base64[bits shr 12 and 0x3f]
            result[d++] = base64[bits shr 6 and 0x3f]
            result[d++] = base64[bits and 0x3f]
            result[d++] = '='.code.toByte()
            result[d] = '\n'.code.toByte()
        } else if (d > 0 && cnt != 19) {
            // With no leftover bytes, this closes a partial last line; when cnt is back at 19, the
            // loop has already written that newline.
            result[d] = '\n'.code.toByte()
        }
        return result
    }

    /** Extends a collapsed selection so that it covers at least one character. */
    fun expandCollapsedSelection(selection: L.l_2?, layout: D3.p_2): L.l_2? {
        val info = layout.h as B.Y_2
        // The selection is returned unchanged unless it is collapsed. That means equal c on both
        // ends with equal b, or differing c where the end picked by the crossed flag has b 0 and
        // the other end sits at the text's length.
        if (selection != null) {
            val start = selection.a
            val end = selection.b
            if (start.c == end.c) {
                if (start.b != end.b) {
                    return selection
                }
            } else {
                val crossed = selection.c
                if ((if (crossed) start else end).b != 0) {
                    return selection
                }
                val anchor = if (crossed) end else start
                if ((info.e as D0.w_2).a.a.a.length != anchor.b) {
                    return selection
                }
            }
        }
        // With no previous selection in layout.g, or with empty text, the selection is returned as
        // it came in.
        var result = selection
        val text = (info.e as D0.w_2).a.a.a
        val previousSelection = layout.g as L.l_2?
        if (previousSelection != null && text.length != 0) {
            val length = text.length
            val isStartHandle = layout.d
            val offset = info.b
            // At offset 0 the new offset comes from J.e0_2.n(0, text), and at the text's end from
            // J.e0_2.q(length, text). Only the dragged handle's anchor is replaced: the start
            // handle through the second argument, the end handle through the third.
            if (offset == 0) {
                val following = J.e0_2.n(0, text)
                result = if (isStartHandle) {
                    L.l_2.a(result!!, changeAnchorOffset(result.a, info, following), null, true, 2)
                } else {
                    L.l_2.a(result!!, null, changeAnchorOffset(result.b, info, following), false, 1)
                }
            } else if (offset == length) {
                val preceding = J.e0_2.q(length, text)
                result = if (isStartHandle) {
                    L.l_2.a(result!!, changeAnchorOffset(result.a, info, preceding), null, false, 2)
                } else {
                    L.l_2.a(result!!, null, changeAnchorOffset(result.b, info, preceding), true, 1)
                }
            } else {
                val crossed = previousSelection.c
                // The xor picks q for a start handle that is not crossed or an end handle that is
                // crossed, and n otherwise; the crossed flag is kept as it was.
                val newOffset = if (isStartHandle xor crossed) {
                    J.e0_2.q(offset, text)
                } else {
                    J.e0_2.n(offset, text)
                }
                result = if (isStartHandle) {
                    L.l_2.a(result!!, changeAnchorOffset(result.a, info, newOffset), null, crossed, 2)
                } else {
                    L.l_2.a(result!!, null, changeAnchorOffset(result.b, info, newOffset), crossed, 1)
                }
            }
        }
        return result
    }

    /**
     * Searches depth first and stops at the first node for which onFound returns true. Ordinals 0
     * and 2 search only the children. Ordinal 1, which the error text ties to an active parent,
     * searches inside the focused child first and then the children after it. Ordinal 3 offers the
     * node itself before its children when v0().a holds. Any other ordinal throws.
     */
    fun forwardFocusSearch(node: f0.n_2, onFound: (f0.n_2) -> Boolean): Boolean {
        return when (node.w0().ordinal) {
            0, 2 -> searchChildrenForward(node, onFound)
            1 -> {
                val focusedChild = F4.d0_2.B(node)
                    ?: throw IllegalStateException("ActiveParent must have a focusedChild")
                forwardFocusSearch(focusedChild, onFound) ||
                        generateAndSearchChildren(node, focusedChild, 1, onFound)
            }
            3 -> if (node.v0().a) onFound(node) else searchChildrenForward(node, onFound)
            else -> throw A0.e_2(22)
        }
    }

    fun generateAndSearchChildren(
        node: f0.n_2,
        focusedItem: f0.n_2,
        direction: Int,
        onFound: (f0.n_2) -> Boolean
    ): Boolean {
        // Tries the children past focusedItem first. If none is accepted, the same search is
        // passed to ud.e_2.D as a lambda, and a null result counts as false.
        if (searchChildren(node, focusedItem, direction, onFound)) {
            return true
        }
        val found = ud.e_2.D(node, direction) {
            searchChildren(node, focusedItem, direction, onFound)
        } as Boolean?
        return found ?: false
    }

    /** Adds a nested graph with the given start destination and route. */
    fun U1.z_2.navigationGraph(startDestination: String, route: String, builder: (U1.z_2) -> Unit) {
        // The nested builder shares this builder's g. Its built graph, a(), is added to i only
        // after builder has run, so destinations added inside builder are included.
        val graphBuilder = U1.z_2(g, startDestination, route)
        builder(graphBuilder)
        i.add(graphBuilder.a())
    }

    /**
     * Scans input from 0 up to hourOfDay, which serves as the exclusive end index, one token at a
     * time. Each date field is filled from the first token that matches its pattern, and later
     * matches for a field already set are ignored. Time is tried first, then day of month, month
     * and year.
     */
    fun parseHttpDate(
        hourOfDay: Int, input: String
    ): Long {
        var year = -1
        var month = -1
        var dayOfMonth = -1
        var hour = -1
        var minute = -1
        var second = -1

        // One matcher is reused for every token: usePattern switches the pattern and region
        // narrows it to the token.
        val matcher: Matcher = jd.o_2.m.matcher(input)
        // As the loop uses it, the call with false gives a token's start and the call with true
        // gives its end. The scan continues after end + 1.
        var pos = skipUntilDelimiter(input, 0, hourOfDay, false)

        while (pos < hourOfDay) {
            val end = skipUntilDelimiter(input, pos + 1, hourOfDay, true)
            matcher.region(pos, end)

            if (hour == -1 && matcher.usePattern(jd.o_2.m).matches()) {
                hour = matcher.group(1)!!.toInt()
                minute = matcher.group(2)!!.toInt()
                second = matcher.group(3)!!.toInt()
            } else if (dayOfMonth == -1 && matcher.usePattern(jd.o_2.l).matches()) {
                dayOfMonth = matcher.group(1)!!.toInt()
            } else if (month == -1 && matcher.usePattern(jd.o_2.k).matches()) {
                // The month is the position of the lowercased match within k's pattern text
                // divided by 4, so the entries must sit four characters apart in that pattern.
                // c.set later receives month - 1.
                month = jd.o_2.k.pattern()
                    .indexOf(matcher.group(1)!!.lowercase(Locale.US)) / 4
            } else if (year == -1 && matcher.usePattern(jd.o_2.j).matches()) {
                year = matcher.group(1)!!.toInt()
            }
            pos = skipUntilDelimiter(input, end + 1, hourOfDay, false)
        }

        // Convert two-digit years into the next matching one.
        if (year in 70..99) year += 1900
        // Years 70..99 become 1970..1999 and 0..69 become 2000..2069, so "85" gives 1985 and "07"
        // gives 2007. Four-digit years pass through unchanged.
        if (year in 0..69) year += 2000

        // Any field that is missing or out of range throws IllegalArgumentException. A year still
        // at -1 fails this first check.
        require(year >= 1601)
        require(month != -1)
        require(dayOfMonth in 1..31)
        require(hour in 0..23)
        require(minute in 0..59)
        require(second in 0..59)
        val c = GregorianCalendar(md.a_2.e)
        // Because the calendar is not lenient, an impossible date such as day 31 of a 30-day month
        // throws when timeInMillis is computed, instead of rolling over. Milliseconds are set to
        // zero, so the result is a whole second.
        c.isLenient = false
        c.set(year, month - 1, dayOfMonth, hour, minute, second)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }

    /**
     * Checks the RIFF chunk and its form type, skips chunks until one matches c9.B_2.c, and
     * decodes its first 16 bytes into n9.b_2. It returns null for a wrong start, an unsupported
     * form type or an unsupported format, and throws for inconsistent fields.
     */
    fun readWavHeader(input: f9.f_2): n9.b_2? {
        val scratch = I9.n_2(16)
        var chunkHeader = H9.j.a(input, scratch)
        if (chunkHeader.a != c9.B_2.a) {
            return null
        }
        // The 4 bytes after the first chunk header give the form type. scratch is rewound to 0
        // before its fields are read.
        input.b(scratch.c, 0, 4, false)
        scratch.w(0)
        val fileType = scratch.c()
        if (fileType != c9.B_2.b) {
            Log.e("WavHeaderReader", "Unsupported RIFF format: $fileType")
            return null
        }

        chunkHeader = H9.j.a(input, scratch)
        // Each chunk that does not match is skipped whole, using the size in chunkHeader.b.
        while (chunkHeader.a != c9.B_2.c) {
            // Skip the chunk.
            input.a(chunkHeader.b.toInt(), false)
            chunkHeader = H9.j.a(input, scratch)
        }
        // The matching chunk must hold at least the 16 bytes read next, and I9.a_2.e is given that
        // condition.
        I9.a_2.e(chunkHeader.b >= 16)
        input.b(scratch.c, 0, 16, false)
        scratch.w(0)
        val audioFormat = scratch.g()
        val numChannels = scratch.g()
        val sampleRate = scratch.e()
        // A negative value here means the 32-bit field had its top bit set.
        if (sampleRate < 0) {
            throw IllegalStateException("Top bit not zero: $sampleRate")
        }
        val averageBytesPerSecond = scratch.e()
        if (averageBytesPerSecond < 0) {
            throw IllegalStateException("Top bit not zero: $averageBytesPerSecond")
        }

        val blockSize = scratch.g()
        val bitsPerSample: Int = scratch.g()
        // The block size must equal channels times bits divided by 8. Two channels at 16 bits give
        // 4, and three channels at 20 bits give 60 / 8 = 7.
        val expectedBlockSize = numChannels * bitsPerSample / 8
        if (blockSize != expectedBlockSize) {
            throw a9.s_2(
                "Expected block alignment: "
                        + expectedBlockSize
                        + "; got: "
                        + blockSize
            )
        }

        // Codes 1 and 65534 map through I9.t_2.i(bitsPerSample), code 3 is accepted only with 32
        // bits, codes 6 and 7 map to fixed values, and anything else maps to 0, which marks the
        // format as unsupported.
        val encoding = when (audioFormat) {
            1 -> I9.t_2.i(bitsPerSample)
            65534 -> I9.t_2.i(bitsPerSample)
            3 -> if (bitsPerSample == 32) 4 else 0
            6 -> 536870912
            7 -> 268435456
            else -> 0
        }
        if (encoding == 0) {
            Log.e("WavHeaderReader", "Unsupported WAV format: $bitsPerSample bit/sample, type $audioFormat")
            return null
        }
        // Skip any additional data in the format header chunk.
        input.a(chunkHeader.b.toInt() - 16, false)
        return n9.b_2(numChannels, sampleRate, averageBytesPerSecond, blockSize, bitsPerSample, encoding)
    }

    /** Collects the focus target children of [node], sorted in traversal order. */
    private fun collectFocusTargetChildren(node: f0.n_2): List<f0.n_2> {
        // Walks depth first from node.a_3 using a stack of b0.l_2 entries and collects the f0.n_2
        // nodes it reaches. The array starts with 16 slots and doubles when full, so a 17th child
        // grows it to 32.
        var children = arrayOfNulls<f0.n_2>(16)
        var count = 0
        val self = node.a_3
        if (!self.O) {
            throw IllegalStateException("visitChildren called on an unattached node")
        }
        val branches = R.g_2(arrayOfNulls<b0.l_2>(16))
        val child = self.w
        if (child == null) {
            w0.f_2.b(branches, self)
        } else {
            branches.b(child)
        }
        while (branches.k()) {
            var current: b0.l_2? = branches.m(branches.g - 1) as b0.l_2
            // When current.h lacks bit 0x400, current's entries are pushed through w0.f_2.b for
            // later, instead of scanning current's own chain.
            if (current!!.h and 0x400 == 0) {
                w0.f_2.b(branches, current)
                continue
            }
            // Follows the chain through w and stops after the first node whose g has bit 0x400, so
            // nodes further along that chain are not collected from here.
            while (current != null) {
                if (current.g and 0x400 != 0) {
                    var nested: R.g_2<b0.l_2>? = null
                    var candidate: b0.l_2? = current
                    while (candidate != null) {
                        if (candidate is f0.n_2) {
                            if (children.size < count + 1) {
                                children = children.copyOf(maxOf(count + 1, children.size * 2))
                            }
                            children[count++] = candidate
                        } else if (candidate.g and 0x400 != 0 && candidate is w0.m_2) {
                            // A w0.m_2 carrying the bit is opened through its Q chain. A single
                            // matching delegate becomes the next candidate directly, which is why
                            // the loop continues and skips the pop below. Two or more delegates go
                            // onto the nested stack, and w0.f_2.f hands them back one at a time.
                            var delegate: b0.l_2? = candidate.Q
                            var delegateCount = 0
                            while (delegate != null) {
                                if (delegate.g and 0x400 != 0) {
                                    if (++delegateCount == 1) {
                                        candidate = delegate
                                    } else {
                                        if (nested == null) {
                                            nested = R.g_2(arrayOfNulls<b0.l_2>(16))
                                        }
                                        if (candidate != null) {
                                            nested.b(candidate)
                                            candidate = null
                                        }
                                        nested.b(delegate)
                                    }
                                }
                                delegate = delegate.w
                            }
                            if (delegateCount == 1) {
                                continue
                            }
                        }
                        candidate = w0.f_2.f(nested)
                    }
                    break
                }
                current = current.w
            }
        }
        // Only the first count slots are sorted, so the comparator f0.o_2.a never sees the unused
        // null slots. The list keeps this order.
        java.util.Arrays.sort(children, 0, count, f0.o_2.a)
        return List(count) { children[it]!! }
    }

    /**
     * Tries the children from last to first, descends only into those for which F4.d0_2.I holds,
     * and stops at the first success.
     */
    fun searchChildrenBackward(node: f0.n_2, onFound: (f0.n_2) -> Boolean): Boolean {
        val children = collectFocusTargetChildren(node)
        for (index in children.indices.reversed()) {
            val child = children[index]
            if (F4.d0_2.I(child) && backwardFocusSearch(child, onFound)) {
                return true
            }
        }
        return false
    }

    /**
     * Same as the backward pass, but runs first to last and uses the forward search.
     */
    fun searchChildrenForward(node: f0.n_2, onFound: (f0.n_2) -> Boolean): Boolean {
        val children = collectFocusTargetChildren(node)
        for (child in children) {
            if (F4.d0_2.I(child) && forwardFocusSearch(child, onFound)) {
                return true
            }
        }
        return false
    }

    /** Remembers a value that survives recreation through the saveable state registry. */
    @Composable
    fun rememberSaveableValue(vararg inputs: Any?, saver: uc.J_2 = Y.n_2.a, init: () -> Any?): Any? {
        // The key is the composite key hash in base 36, so 1295 becomes "zz".
        val key = currentCompositeKeyHash.toString(36)
        val registry = Y.m_2.a.current as Y.k_2?
        val holder = remember {
            val restored = registry?.c(key)?.let { (saver.g as (Any) -> Any?).invoke(it) }
            Y.b_2(saver, registry, key, restored ?: init(), inputs)
        }
        // The held value is reused only while inputs match holder.r element by element. Otherwise,
        // or when the held value is null, init() runs again.
        val value = (if (inputs.contentEquals(holder.r)) holder.h else null) ?: init()
        // After each successful composition, holder receives the current saver, registry, key,
        // value and inputs.
        SideEffect(Y.a_2(holder, saver, registry, key, value, inputs))
        return value
    }

    fun searchChildren(
        node: f0.n_2,
        focusedItem: f0.n_2,
        direction: Int,
        onFound: (f0.n_2) -> Boolean
    ): Boolean {
        // Only a node in the f0.m_2.ActiveParent state is accepted. If focusedItem is not among
        // the sorted children, no child is tried.
        if (node.w0() != f0.m_2.ActiveParent) {
            throw IllegalStateException("This function should only be used within a parent that has focus.")
        }
        val children = collectFocusTargetChildren(node)
        // Direction 1 tries the children after focusedItem in sorted order, and direction 2 tries
        // those before it, nearest first. Any other direction throws.
        if (f0.b_2.a(direction, 1)) {
            var itemFound = false
            for (child in children) {
                if (itemFound && F4.d0_2.I(child) && forwardFocusSearch(child, onFound)) {
                    return true
                }
                if (child == focusedItem) {
                    itemFound = true
                }
            }
        } else {
            if (!f0.b_2.a(direction, 2)) {
                throw IllegalStateException("This function should only be used for 1-D focus search")
            }
            var itemFound = false
            for (index in children.indices.reversed()) {
                val child = children[index]
                if (itemFound && F4.d0_2.I(child) && backwardFocusSearch(child, onFound)) {
                    return true
                }
                if (child == focusedItem) {
                    itemFound = true
                }
            }
        }
        // When the backward pass finds nothing and node.v0().a holds, node itself is offered, but
        // only if an f0.n_2 turns up among its ancestors. Without one, the result is false.
        if (!f0.b_2.a(direction, 1) && node.v0().a) {
            val self = node.a_3
            if (!self.O) {
                throw IllegalStateException("visitAncestors called on an unattached node")
            }
            var ancestor: b0.l_2? = self.r_2
            var layoutNode: androidx.compose.ui.node.a_2? = w0.f_2.y(node)
            var focusParent: b0.l_2? = null
            search@ while (layoutNode != null) {
                // A layout node whose Y.x.h lacks bit 0x400 is skipped whole. Otherwise its
                // ancestor chain is scanned with the same one-or-many delegate walk used when
                // collecting children.
                if ((layoutNode.Y.x as b0.l_2).h and 0x400 != 0) {
                    while (ancestor != null) {
                        if (ancestor.g and 0x400 != 0) {
                            var candidate: b0.l_2? = ancestor
                            var nested: R.g_2<b0.l_2>? = null
                            while (candidate != null) {
                                if (candidate is f0.n_2) {
                                    focusParent = candidate
                                    break@search
                                }
                                if (candidate.g and 0x400 != 0 && candidate is w0.m_2) {
                                    var delegate: b0.l_2? = candidate.Q
                                    var delegateCount = 0
                                    while (delegate != null) {
                                        if (delegate.g and 0x400 != 0) {
                                            if (++delegateCount == 1) {
                                                candidate = delegate
                                            } else {
                                                if (nested == null) {
                                                    nested = R.g_2(arrayOfNulls<b0.l_2>(16))
                                                }
                                                if (candidate != null) {
                                                    nested.b(candidate)
                                                    candidate = null
                                                }
                                                nested.b(delegate)
                                            }
                                        }
                                        delegate = delegate.w
                                    }
                                    if (delegateCount == 1) {
                                        continue
                                    }
                                }
                                candidate = w0.f_2.f(nested)
                            }
                        }
                        ancestor = ancestor.r_2
                    }
                }
                // Moving up through q() restarts the ancestor scan at that layout node's Y.w; a
                // null layout node ends the search.
                layoutNode = layoutNode.q()
                ancestor = layoutNode?.Y?.w as w0.i0_2?
            }
            if (focusParent == null) {
                return false
            }
            return onFound(node)
        }
        return false
    }

    fun selectionForBoundary(layout: D3.p_2, boundary: L.g_2): L.l_2 {
        val info = layout.h as B.Y_2
        // crossed holds when info.V() is 1, and both anchors are taken from the same boundary.
        val crossed = info.V() == 1
        return L.l_2(
            anchorForBoundary(info, crossed, true, boundary),
            anchorForBoundary(info, crossed, false, boundary),
            crossed
        )
    }

    /**
     * Returns wordAnchor unless anchor.c is 1. When it is 1, an unchanged offset keeps anchor, and
     * a line different from info.d's line gives wordAnchor. Otherwise a character anchor,
     * info.Q(offset), is used. The one exception is when there is no previous offset (-1) or the
     * handle moves the way the xor selects, while anchorOffset sits exactly on either half of
     * wordBoundary; then wordAnchor is used.
     */
    fun updateSelectionAnchor(layout: D3.p_2, info: B.Y_2, anchor: L.k_2): L.k_2 {
        val isStartHandle = layout.d
        val offset = if (isStartHandle) info.b else info.c
        val currentLine = com.google.android.gms.internal.measurement.i1_2.B(L.o_2(info, offset))
        val otherOffset = if (isStartHandle) info.c else info.b
        val wordAnchor = com.google.android.gms.internal.measurement.i1_2.B(
            L.n_2(info, offset, otherOffset, layout, currentLine)
        )
        if (1L != anchor.c) {
            return wordAnchor.value as L.k_2
        }
        val previousOffset = info.d
        if (offset == previousOffset) {
            return anchor
        }
        val layoutResult = info.e as D0.w_2
        val previousLine = layoutResult.f(previousOffset)
        if ((currentLine.value as Number).toInt() != previousLine) {
            return wordAnchor.value as L.k_2
        }
        val anchorOffset = anchor.b
        val wordBoundary = layoutResult.n(anchorOffset)
        return if (previousOffset == -1 || offset != previousOffset &&
            (if (isStartHandle xor (info.V() == 1)) offset < previousOffset else offset > previousOffset)
        ) {
            // wordBoundary packs one offset in its high 32 bits and one in its low 32 bits. For (4
            // shl 32) or 9, anchorOffset 6 gives info.Q(offset), while 4 or 9 gives wordAnchor.
            if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (wordBoundary and 0xffffffffL).toInt()) {
                info.Q(offset)
            } else {
                wordAnchor.value as L.k_2
            }
        } else {
            info.Q(offset)
        }
    }

    /**
     * Takes the high 32 bits of boundary.a's packed range when crossed xor isStartHandle, else the
     * low 32 bits. A start handle in an uncrossed selection takes the high half, and an end handle
     * takes the low half.
     */
    fun anchorForBoundary(info: B.Y_2, crossed: Boolean, isStartHandle: Boolean, boundary: L.g_2): L.k_2 {
        val offset = if (isStartHandle) info.b else info.c
        val range = boundary.a(info, offset)
        val position = if (crossed xor isStartHandle) {
            range shr 32
        } else {
            0xffffffffL and range
        }
        return info.Q(position.toInt())
    }

    /**
     * Mirrors the forward search, but offers a node after its children. At ordinal 1, a focused
     * child also at ordinal 1 is searched inside first, then the siblings before it, then the
     * focused child itself. A focused child at ordinal 0 or 2 goes straight to its siblings, and
     * one at ordinal 3 throws.
     */
    fun backwardFocusSearch(node: f0.n_2, onFound: (f0.n_2) -> Boolean): Boolean {
        return when (node.w0().ordinal) {
            0, 2 -> searchChildrenBackward(node, onFound)
            1 -> {
                val focusedChild = F4.d0_2.B(node)
                    ?: throw IllegalStateException("ActiveParent must have a focusedChild")
                when (focusedChild.w0().ordinal) {
                    0, 2 -> generateAndSearchChildren(node, focusedChild, 2, onFound)
                    1 -> backwardFocusSearch(focusedChild, onFound) ||
                            generateAndSearchChildren(node, focusedChild, 2, onFound) ||
                            (focusedChild.v0().a && onFound(focusedChild))
                    3 -> throw IllegalStateException("ActiveParent must have a focusedChild")
                    else -> throw A0.e_2(22)
                }
            }
            3 -> searchChildrenBackward(node, onFound) || (node.v0().a && onFound(node))
            else -> throw A0.e_2(22)
        }
    }

    /**
     * Keeps anchor.c and takes the first field from the result of (info.e as D0.w_2).a(offset).
     */
    fun changeAnchorOffset(anchor: L.k_2, info: B.Y_2, offset: Int): L.k_2 {
        val direction = (info.e as D0.w_2).a(offset)
        return L.k_2(direction, offset, anchor.c)
    }

    /** Adds a composable destination for the route with the given arguments. */
    fun U1.z_2.composableDestination(route: String, arguments: List<U1.e_2> = emptyList(), content: X.c_2) {
        // The navigator is looked up in g by its class. The destination receives the route and
        // each argument's a and b before it is appended to i.
        val navigator = g.b(androidx.navigation.compose.f_2::class) as androidx.navigation.compose.f_2
        val destination: U1.w_2 = androidx.navigation.compose.e_2(navigator, content)
        destination.k(route)
        for (argument in arguments) {
            destination.a(argument.a, argument.b)
        }
        i.add(destination)
    }
