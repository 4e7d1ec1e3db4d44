/*
 * Draws a surface-styled box around caller content, marks it as a semantic container and attaches
 * a pointer input handler. Unlike ClickableLambda, it has no click handling and no minimum
 * interactive size.
 */
package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

/**
 * Surface layout around [content] that also takes the pointer input.
 */
class PointerInputLambda(
    val modifier: Modifier,
    val shape: Shape,
    val colorValue: Color,
    val absoluteElevation: Dp,
    val border: BorderStroke?,
    val elevation: Dp,
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        val elevationOverlay = LocalElevationOverlay.current
        val backgroundColor = surfaceColorAtElevation(colorValue, elevationOverlay, absoluteElevation)
        // mergeDescendants = false keeps the children's semantics separate, while isContainer
        // groups them. The pointerInput block is empty and keyed on Unit, so recomposition never
        // restarts it.
        Box(
            modifier = modifier
                .surface(shape, backgroundColor, border, elevation)
                .semantics(mergeDescendants = false) { isContainer = true }
                .pointerInput(Unit) {},
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}
