/*
 * Adapts one stored two-argument function to behaviors picked by kind. Kinds 0 to 4 and 6 take a
 * P.p_2 composer and an Int flag, and either call composer.U() or pass content on to a helper or
 * invoke it directly. Kind 3 nests a kind 2 instance of this class. Kind 5 builds and checks a
 * list for saving, kinds 7 to 9 forward two nullable values, and any other kind forwards an
 * Estimate and a Rejection.
 */
package app.compose

import com.rendania.partners.data.Estimate
import com.rendania.partners.data.Rejection

/**
 * Two-argument lambdas selected by kind: composable content wrappers, a list saver
 * and result callbacks.
 */
class ScreenLambda(
    private val content: ((Any?, Any?) -> Any?)?,
    private val kind: Int
) : (Any?, Any?) -> Any? {
    override operator fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = first as P.p_2
                // Every composer kind uses the same test: U() runs instead of content only when
                // the flag masked with 0xb equals 2 and composer.G() returns true. Flag 6 gives 6
                // and 0xb = 2, so it qualifies, while flag 3 gives 3 and does not.
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    P.q_2.a(M.m0_2.a.a(M.z0_2.x(composer)), content, composer, 0)
                }
                Unit
            }
            1 -> {
                val composer = first as P.p_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    M.s3_2.a(
                        D0.y_2.a(
                            (composer.m(M.u3.b) as M.t3_2).l,
                            0L, 0L, null, null, 0L, 3, 0L, null, null, 16744447
                        ),
                        content,
                        composer,
                        0
                    )
                }
                Unit
            }
            2 -> {
                val composer = first as P.p_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    val padding = M.p1_2.a
                    val modifier = androidx.compose.foundation.layout.d_2.a(b0.j.b, padding, padding)
                    val alignment = b0.a_2.r
                    // The keys passed to Z, the hash read below and the four t calls after content
                    // run in this fixed order around the node. Content is invoked only after the
                    // measure policy and local map have been handed to P.q_2.U.
                    composer.Z(733328855)
                    val measurePolicy = B.n_2.c(alignment, false, composer)
                    composer.Z(-1323940314)
                    val compoundKeyHash = composer.P_3
                    val localMap = composer.p()
                    val factory = w0.i_2.b
                    val skippableContent = u0.V_2.i(modifier)
                    // The node can only be created with the expected applier
                    if (composer.a !is P.d_2) {
                        P.q_2.H()
                        throw NullPointerException()
                    }
                    composer.c0()
                    if (composer.O) {
                        composer.o(factory)
                    } else {
                        composer.n0()
                    }
                    P.q_2.U(w0.i_2.f, composer, measurePolicy)
                    P.q_2.U(w0.i_2.e, composer, localMap)
                    val setCompositeKeyHash = w0.i_2.i
                    // The key-hash step runs when composer.O is true or when composer.P() no
                    // longer equals the hash read above.
                    if (composer.O || composer.P() != compoundKeyHash) {
                        lc.j.H(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    lc.j.I(0, skippableContent, P.x0(composer), composer, 2058660585)
                    content!!.invoke(composer, 0)
                    composer.t(false)
                    composer.t(true)
                    composer.t(false)
                    composer.t(false)
                }
                Unit
            }
            3 -> {
                val composer = first as P.p_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    M.s3_2.a(
                        (composer.m(M.u3.b) as M.t3_2).k,
                        X.h_2.b(composer, -1567914264, ScreenLambda(content, 2)),
                        composer,
                        48
                    )
                }
                Unit
            }
            4 -> {
                val composer = first as P.p_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    M.z0_2.f(content, composer, 0)
                }
                Unit
            }
            5 -> {
                val scope = first as Y.b_2
                // When scope.d is present, it must accept every non-null item, or saving fails
                // with IllegalArgumentException. For example, [null, "x"] with no registry yields
                // a copied ArrayList, and an empty list yields null.
                val list = content!!.invoke(scope, second) as List<*>
                for (item in list) {
                    if (item != null) {
                        val registry = scope.d
                        if (registry != null && !registry.a(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                }
                if (!list.isEmpty()) ArrayList<Any?>(list) else null
            }
            6 -> {
                val composer = first as P.p_2
                if (((second as Number).toInt() and 0xb) == 2 && composer.G()) {
                    composer.U()
                } else {
                    content!!.invoke(composer, 0)
                }
                Unit
            }
            7, 8, 9 -> {
                // If content is null, nothing runs here and Unit is still returned.
                content?.invoke(first as P6.b_2?, second as V6.b_2?)
                Unit
            }
            else -> {
                val estimate = first as Estimate
                val rejection = second as Rejection
                // Content must be non-null for this kind, and the callback's result is dropped in
                // favor of Unit.
                content!!.invoke(estimate, rejection)
                Unit
            }
        }
    }
}
