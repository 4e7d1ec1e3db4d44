/*
 * Bodies of ScreenSlotLambda that copy library internals (Compose remember/measure/animation code, inlined Row/Box
 * layout nodes, obfuscated library classes) and that nothing in the app constructs; moved out, kept out of the build.
 */
package app.ui.callbacks

        /**
         * P.l_2.a is what branches 0, 2 and 3 compare composer.P() against by identity. A match,
         * like a reported change of the inputs, makes the branch build the value anew and hand it
         * to composer.k0. Otherwise the value read back is reused.
         */
        val empty = P.l_2.a
            /**
             * Branch 0 returns a B.I_2 built from the captured holder, rebuilt only when
             * composer.g(holder) is true or the read-back value matches empty. Its two composer.Z
             * calls are closed by two composer.t(false) calls before the result is returned.
             */
            0 -> {
                val composer = p2 as P.p_2
                composer.Z(-1415685722)
                composer.Z(1157296644)
                val holder = capturedValue as B.j0_2
                val changed = composer.g(holder)
                var remembered = composer.P()
                if (changed || remembered === empty) {
                    remembered = B.I_2(holder)
                    composer.k0(remembered)
                }
                composer.t(false)
                val result = remembered as B.I_2
                composer.t(false)
                result
            }
            1 -> {
                // Branch 1 is the measure body that branch 2 builds with its minSizeState. The
                // size it asks for comes from that state's f, which branch 2 recomputes whenever
                // its inputs change.
                val measureScope = p1 as u0.J_2
                val measurable = p2 as u0.G_2
                val constraints = (p3 as Q0.a_2).a
                androidx.compose.foundation.layout.d_2.b(modifierCompanion, 0.0f, 0.0f, 3)
                // minSize holds the width in its upper 32 bits and the height in its lower 32
                // bits. For example, (120 shl 32) or 40 asks for 120 by 40 before clamping.
                val minSize = (capturedValue as J.L0_2).f
                // Width and height packed into one long, each clamped into the incoming constraints
                val placeable = measurable.b(
                    Q0.a_2.a(
                        constraints,
                        q4.b_2.H((minSize shr 32).toInt(), Q0.a_2.j(constraints), Q0.a_2.h(constraints)),
                        0,
                        q4.b_2.H((minSize and 0xffffffffL).toInt(), Q0.a_2.i(constraints), Q0.a_2.g(constraints)),
                        0,
                        10
                    )
                )
                // The size passed to measureScope.R is the placeable's own size rather than the
                // constraints, and the block built by B.B_2 wraps that same placeable.
                val width = placeable.a_3
                val height = placeable.d
                val placementBlock = B.B_2(placeable, 4)
                measureScope.R(width, height, emptyMap(), placementBlock)
            }
            /**
             * Branch 2 runs three remembered steps, each feeding the next: the style resolved
             * against layoutDirection, then the typeface resolved for that style, then the state
             * that carries the measured size to branch 1.
             */
            2 -> {
                val composer = p2 as P.p_2
                composer.Z(1582736677)
                val density = composer.m(androidx.compose.ui.platform.f0_2.e) as Q0.b_2
                val fontFamilyResolver = composer.m(androidx.compose.ui.platform.f0_2.h) as I0.o_2
                val layoutDirection = composer.m(androidx.compose.ui.platform.f0_2.k) as Q0.l_2
                composer.Z(511388516)
                val style = capturedValue as D0.y_2
                // Kotlin's or on Booleans does not short-circuit, so both composer.g calls always
                // run, even when the first already reports a change.
                val styleChanged = composer.g(style) or composer.g(layoutDirection)
                var resolvedRemembered = composer.P()
                if (styleChanged || resolvedRemembered === empty) {
                    resolvedRemembered = io.channel.com.bumptech.glide.c_2.G(style, layoutDirection)
                    composer.k0(resolvedRemembered)
                }
                composer.t(false)
                val resolvedStyle = resolvedRemembered as D0.y_2
                composer.Z(511388516)
                val typefaceChanged = composer.g(fontFamilyResolver) or composer.g(resolvedStyle)
                var typefaceRemembered = composer.P()
                if (typefaceChanged || typefaceRemembered === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // Span fields left null fall back here: weight I0.A_2.w, font style 0 and
                    // synthesis 1.
                    val fontWeight = spanStyle.c ?: I0.A_2.w
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 1
                    typefaceRemembered = (fontFamilyResolver as I0.q_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composer.k0(typefaceRemembered)
                }
                composer.t(false)
                val typefaceState = typefaceRemembered as P.R0_2
                composer.Z(-492369756)
                var minSizeRemembered = composer.P()
                // Unlike the steps above, this slot has no change key. The state object is created
                // once and kept, and the check below updates it in place instead.
                if (minSizeRemembered === empty) {
                    val typeface = typefaceState.value
                    val minSizeState = J.L0_2()
                    minSizeRemembered = minSizeState
                    minSizeState.a = layoutDirection
                    minSizeState.b = density
                    minSizeState.c = fontFamilyResolver
                    minSizeState.d = style
                    minSizeState.e = typeface
                    minSizeState.f = J.v0_2.b(style, density, fontFamilyResolver)
                    composer.k0(minSizeRemembered)
                }
                composer.t(false)
                val minSizeState = minSizeRemembered as J.L0_2
                val typeface = typefaceState.value
                // layoutDirection is compared by identity and the other four by equality. Any
                // difference rewrites all five fields and recomputes f.
                if (layoutDirection !== minSizeState.a || density != minSizeState.b || fontFamilyResolver != minSizeState.c
                    || resolvedStyle != minSizeState.d || typeface != minSizeState.e
                ) {
                    minSizeState.a = layoutDirection
                    minSizeState.b = density
                    minSizeState.c = fontFamilyResolver
                    minSizeState.d = resolvedStyle
                    minSizeState.e = typeface
                    minSizeState.f = J.v0_2.b(resolvedStyle, density, fontFamilyResolver)
                }
                // ScreenSlotLambda(1, minSizeState) is the branch 1 body, reading the same state
                // object that the lines above keep current.
                val result = androidx.compose.ui.layout.a_2.b(modifierCompanion, ScreenSlotLambda(1, minSizeState))
                composer.t(false)
                result
            }
            /**
             * Branch 3 keeps a size state across runs, starting from Q0.k_2(0L), and hands it to
             * both a position block and a size block.
             */
            3 -> {
                val modifier = p1 as b0.m_2
                val composer = p2 as P.p_2
                composer.Z(1980580247)
                val density = composer.m(androidx.compose.ui.platform.f0_2.e) as Q0.b_2
                composer.Z(-492369756)
                var sizeRemembered = composer.P()
                if (sizeRemembered === empty) {
                    sizeRemembered = P.q_2.M(Q0.k_2(0L), P.S_2.r)
                    composer.k0(sizeRemembered)
                }
                composer.t(false)
                val sizeState = sizeRemembered as P.W_2
                val manager = capturedValue as L.J_2
                // positionBlock is built anew on every run. sizeBlock below is rebuilt only when
                // sizeState or density changes or the read-back value matches empty.
                val positionBlock = D.n_2(7, manager, sizeState)
                composer.Z(-753410549)
                val changed = composer.g(sizeState) or composer.g(density)
                var sizeBlockRemembered = composer.P()
                if (changed || sizeBlockRemembered === empty) {
                    sizeBlockRemembered = L.N_2(density, sizeState, 1)
                    composer.k0(sizeBlockRemembered)
                }
                val sizeBlock = sizeBlockRemembered as Function1<Any?, Unit>
                composer.t(false)
                val result = com.bumptech.glide.b_2.u(modifier, J.F0_2(positionBlock, sizeBlock))
                composer.t(false)
                result
            }
            /**
             * Branch 4 animates two values of the captured M.P2 with equal specs: values.b drives
             * outerState and values.a drives innerState.
             */
            4 -> {
                val modifier = p1 as b0.m_2
                val composer = p2 as P.p_2
                composer.Z(-398757863)
                val values = capturedValue as M.P2
                val outerTarget = values.b
                val easing = w.z_2.a
                val outerState = w.g_2.a(outerTarget, w.d_2.r(250, 2, easing), composer, 0)
                val innerSpec = w.d_2.r(250, 2, easing)
                val innerState = w.g_2.a(values.a, innerSpec, composer, 0)
                // The innerState value goes to the inner c_2.e call, and the outerState value goes
                // to the outer d_2.l call wrapped around it.
                val result = androidx.compose.foundation.layout.d_2.l(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.d_2.n(
                            modifier.c(androidx.compose.foundation.layout.d_2.a),
                            b0.a_2.x
                        ),
                        (innerState.value as Q0.e_2).a
                    ),
                    (outerState.value as Q0.e_2).a
                )
                composer.t(false)
                result
            }
            5 -> {
                val target = p1 as ed.f_2
                val source = capturedValue as Yc.f_2
                // Branch 5 returns whatever B.Q_2 gives. p1 must be an ed.f_2 and the captured
                // value a Yc.f_2, or the casts throw ClassCastException.
                B.Q_2(p3, source, target, 23)
            }
            6 -> {
                val composer = p2 as P.p_2
                val changedFlags = (p3 as Number).toInt()
                // When the flags masked with 0x51 equal 16 and composer.G() is true, only
                // composer.U() runs and the M.r1_2.a content is skipped.
                if ((changedFlags and 0x51) == 16 && composer.G()) {
                    composer.U()
                } else {
                    M.r1_2.a(a.a_2.N((capturedValue as I7.L_2).b, composer), null, null, 0L, composer, 56, 12)
                }
                Unit
            }
            7 -> {
                val paddingValues = p1 as B.V_2
                val composer = p2 as P.p_2
                var changedFlags = (p3 as Number).toInt()
                // When the caller left the 0xe bits zero, they are filled in: 4 when
                // composer.g(paddingValues) is true, 2 otherwise.
                if ((changedFlags and 0xe) == 0) {
                    changedFlags = changedFlags or (if (composer.g(paddingValues)) 4 else 2)
                }
                // Worked case: changed 16 with composer.g false gives 16 or 2 = 18, and 18 and
                // 0x5b is 18, so the call is skipped when composer.G() is true. Changed 0 with g
                // true gives 4, so the captured function runs with bits 4.
                if ((changedFlags and 0x5b) == 18 && composer.G()) {
                    composer.U()
                } else {
                    (capturedValue as Function3<Any?, Any?, Any?, Any?>).invoke(
                        paddingValues,
                        composer,
                        changedFlags and 0xe,
                    )
                }
                Unit
            }
            8 -> {
                val composer = p2 as P.p_2
                val changedFlags = (p3 as Number).toInt()
                // This is the same skip test as branch 6. Otherwise the captured two-argument
                // function runs with composer and 0.
                if ((changedFlags and 0x51) == 16 && composer.G()) {
                    composer.U()
                } else {
                    (capturedValue as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                }
                Unit
            }
            18 -> {
                val composer = p2 as P.p_2
                // Branch 18 pairs one composer.Z with composer.t(false) and returns the captured
                // value cast to w.A_2.
                composer.Z(438406499)
                composer.t(false)
                capturedValue as w.A_2
            }
            else -> {
                // Every other kind lands here. It lays out a row holding a box of two images
                // followed by the item's text, behind the same skip test as branch 6.
                val composer = p2 as P.p_2
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x51) == 16 && composer.G()) {
                    composer.U()
                } else {
                    val companion = b0.j.b
                    // Row layout node
                    val rowModifier = androidx.compose.foundation.layout.c_2.k(companion, 0.0f, 0.0f, 0.0f, 16f, 7)
                    val verticalAlignment = b0.a_2.M
                    composer.Z(693286680)
                    val rowPolicy = B.c0_2.a(B.h_2.a, verticalAlignment, composer)
                    composer.Z(-1323940314)
                    val rowKeyHash = composer.P_3
                    val rowLocals = composer.p()
                    val nodeFactory = w0.i_2.b
                    val rowContent = u0.V_2.i(rowModifier)
                    // hasApplier is read once and reused for the box node below. When it is false,
                    // the branch calls P.q_2.H() and throws NullPointerException before the node
                    // is started.
                    val hasApplier = composer.a is P.d_2
                    if (!hasApplier) {
                        P.q_2.H()
                        throw NullPointerException()
                    }
                    composer.c0()
                    // composer.O picks between composer.o(nodeFactory) and composer.n0() for each
                    // of the two nodes.
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    val setMeasurePolicy = w0.i_2.f
                    P.q_2.U(setMeasurePolicy, composer, rowPolicy)
                    val setLocals = w0.i_2.e
                    P.q_2.U(setLocals, composer, rowLocals)
                    val setKeyHash = w0.i_2.i
                    // The key hash goes through lc.j.H only when composer.O is set or composer.P()
                    // returns a different value.
                    if (composer.O || composer.P() != rowKeyHash) {
                        lc.j.H(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    lc.j.I(0, rowContent, P.x0(composer), composer, 2058660585)
                    // Box layout node holding the two stacked images
                    val boxModifier = androidx.compose.foundation.layout.d_2.h(
                        androidx.compose.foundation.layout.c_2.k(companion, 0.0f, 0.0f, 4f, 0.0f, 11),
                        44f
                    )
                    val boxAlignment = b0.a_2.r
                    composer.Z(733328855)
                    val boxPolicy = B.n_2.c(boxAlignment, false, composer)
                    composer.Z(-1323940314)
                    val boxKeyHash = composer.P_3
                    val boxLocals = composer.p()
                    val boxContent = u0.V_2.i(boxModifier)
                    if (!hasApplier) {
                        P.q_2.H()
                        throw NullPointerException()
                    }
                    composer.c0()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    P.q_2.U(setMeasurePolicy, composer, boxPolicy)
                    P.q_2.U(setLocals, composer, boxLocals)
                    if (composer.O || composer.P() != boxKeyHash) {
                        lc.j.H(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    lc.j.I(0, boxContent, P.x0(composer), composer, 2058660585)
                    val contentScale = u0.i_2.f
                    // Both images go into the 44f box with the same content scale: the fixed
                    // resource first, then item.a.
                    ud.e_2.a(2131231305, null, null, null, null, null, contentScale, 0.0f, null, 0, composer, 1572912, 956)
                    val item = capturedValue as q1.j0_2
                    ud.e_2.a(item.a, null, null, null, null, null, contentScale, 0.0f, null, 0, composer, 1572912, 956)
                    // This lc.j.J closes the box, so the text below sits in the row after it. The
                    // later lc.j.J closes the row.
                    lc.j.J(composer, false, true, false, false)
                    val fontSize = a9.f_2.z(16)
                    val fontWeight = I0.A_2.y
                    val color = Nc.a_2.w(2131099972, composer)
                    // item.d is cast to String, so a non-string d throws ClassCastException. The
                    // size comes from a9.f_2.z(16) and the weight from I0.A_2.y.
                    M.s3_2.b(
                        item.d as String, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 199680, 0, 131026
                    )
                    lc.j.J(composer, false, true, false, false)
                }
                Unit
            }
