/*
 * Returns a suspend block that, once launched, emits velocity into the animationScope interaction
 * source for its collectors.
 */
package scroll

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.CoroutineScope

internal fun OverscrollAbsorbCoroutine(
    animationScope: MutableInteractionSource,
    velocity: Interaction,
): suspend CoroutineScope.() -> Unit = {
    animationScope.emit(velocity)
}
