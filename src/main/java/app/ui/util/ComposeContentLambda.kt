/*
 * Holds a state containing composable content plus a kind, and acts as a composable function.
 * Kinds 0 and other call the stored content directly. Kind 1 nests a kind 0 instance over the same
 * state and passes it with an appended semantics element built from SimpleLambda.ZERO to c_2.o.
 */
package app.ui.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.AppendedSemanticsElement
import kotlin.jvm.internal.Lambda

class ComposeContentLambda(
    val state: State<*>,
    val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override operator fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // In the changed flags, low bits equal to 0x2 mean no input changed; only then,
                // and only while the composer is skipping, is the group skipped rather than the
                // content re-run.
                if ((p2 and 0xb) != 0x2 || !p1.skipping) {
                    (state.value as Function2<Composer, Int, Unit>)(p1, 0)
                } else {
                    p1.skipToGroupEnd()
                }
            }

            1 -> {
                if ((p2 and 0xb) != 0x2 || !p1.skipping) {
                    // The nested instance reads state.value when it runs, so it uses whatever
                    // content the state holds at that point.
                    io.channel.com.bumptech.glide.c_2.o(
                        AppendedSemanticsElement(false, SimpleLambda.ZERO),
                        X.h_2.b(p1, -533674951, ComposeContentLambda(state, 0)),
                        p1,
                        48,
                        0,
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }

            else -> {
                if ((p2 and 0xb) != 0x2 || !p1.skipping) {
                    (state.value as Function2<Composer, Int, Unit>)(p1, 0)
                } else {
                    p1.skipToGroupEnd()
                }
            }
        }
    }
}
