/*
 * Renders a Material divider from stored styling values. The modifier, color, thickness and
 * startIndent are forwarded unchanged, and startIndent shifts where the line begins.
 */
package app.compose

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Draws a divider line with the stored parameters.
 */
class IndicatorLambda(
    val modifier: Modifier,
    val color: Color,
    val thickness: Dp,
    val startIndent: Dp,
    val changedFlags: Int,
    val defaultFlags: Int
) {
    @Composable
    operator fun invoke() {
        Divider(
            modifier = modifier,
            color = color,
            thickness = thickness,
            startIndent = startIndent
        )
    }
}
