/*
 * One class stands in for two composable content lambdas. Each constructor stores its arguments in
 * shared untyped fields and sets variant, and invoke casts those fields back according to variant.
 * Variant 0 renders AnalyticsLogger.MainScreen with the UI state, the screen state and three
 * callbacks. Variant 1 forwards a transition, an enter value, an exit value and content to
 * androidx.compose.animation.a_2.c.
 */
package app.main

import app.screen.AnalyticsLogger
import w.g0_2

@Suppress("UNCHECKED_CAST")
class ScreenContentLambda : (P.p_2, Int) -> Unit {
    /**
     * Set only by the constructors, 0 or 1; it decides which call invoke makes and how the fields
     * are cast.
     */
    val variant: Int
    val modifier: b0.m_2
    val first: Any?
    val second: Any?
    val third: Any?
    val onEvent: (Any?) -> Any?
    val fourth: Function<*>
    val flags: Int

    constructor(
        modifier: b0.m_2,
        uiState: MainUiState,
        screenState: MainScreenState,
        onAction: () -> Any?,
        onEvent: (Any?) -> Any?,
        onSecondAction: () -> Any?,
        flags: Int
    ) {
        variant = 0
        this.modifier = modifier
        first = uiState
        second = screenState
        third = onAction
        this.onEvent = onEvent
        fourth = onSecondAction
        this.flags = flags
    }

    override fun invoke(composer: P.p_2, changed: Int) {
        when (variant) {
            0 -> {
                // Both branches set bit 0 of the stored flags before passing them through P.q_2.W.
                val updatedFlags = P.q_2.W(flags or 1)
                AnalyticsLogger.MainScreen(
                    modifier,
                    first as MainUiState,
                    second as MainScreenState,
                    third as () -> Any?,
                    onEvent,
                    fourth as () -> Any?,
                    composer,
                    updatedFlags
                )
            }
            else -> {
                val updatedFlags = P.q_2.W(flags or 1)
                androidx.compose.animation.a_2.c(
                    first as g0_2,
                    onEvent,
                    modifier,
                    second as v.s_2,
                    third as v.t_2,
                    fourth as Function3<Any?, Any?, Any?, Any?>,
                    composer,
                    updatedFlags
                )
            }
        }
    }

    /**
     * Here first holds the transition, second the enter value, third the exit value and fourth the
     * content, so invoke must cast them in that layout.
     */
    constructor(
        transition: g0_2,
        onEvent: (Any?) -> Any?,
        modifier: b0.m_2,
        enter: v.s_2,
        exit: v.t_2,
        content: Function3<Any?, Any?, Any?, Any?>,
        flags: Int
    ) {
        variant = 1
        first = transition
        this.onEvent = onEvent
        this.modifier = modifier
        second = enter
        third = exit
        fourth = content
        this.flags = flags
    }
}
