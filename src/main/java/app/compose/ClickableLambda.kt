/*
 * Draws a surface-styled box that hosts caller content and reacts to clicks with a ripple. The
 * stored constructor values are read each time the object is invoked in composition, so one
 * instance keeps rendering the same surface until it is replaced.
 */
package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Clickable surface layout around [content].
 */
class ClickableLambda(
    val modifier: Modifier,
    val shape: Shape,
    val colorValue: Color,
    val absoluteElevation: Dp,
    val border: BorderStroke?,
    val elevation: Dp,
    val interactionSource: MutableInteractionSource,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val content: @Composable () -> Unit
) {
    /**
     * The box is first enlarged to the minimum interactive size. Its background is derived from
     * the color, the current elevation overlay and absoluteElevation, and surface styling is
     * chained ahead of click handling.
     */
    @Composable
    operator fun invoke() {
        val modifier = this.modifier.minimumInteractiveComponentSize()
        val elevationOverlay = LocalElevationOverlay.current
        val backgroundColor = surfaceColorAtElevation(colorValue, elevationOverlay, absoluteElevation)
        // propagateMinConstraints passes the box's minimum size down to the content, so a small
        // child still fills the enlarged touch area. Because the interactionSource comes from the
        // caller, the caller can observe presses.
        Box(
            modifier = modifier
                .surface(shape, backgroundColor, border, elevation)
                .clickable(
                    interactionSource = interactionSource,
                    indication = rememberRipple(),
                    enabled = enabled,
                    onClick = onClick
                ),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}
