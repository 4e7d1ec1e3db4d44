/*
 * Wraps a click callback and an integer as a composable body whose behaviour depends on kind. With
 * kind 0 it draws the painter for icon inside a clipped, clickable modifier, and it remembers the
 * click wrapper so that the wrapper is rebuilt only when onClick changes. Any other kind forwards
 * onClick to another composable and passes icon, with its low bit set, as the change flags.
 */
package app.photo

import androidx.compose.ui.Modifier
import app.analytics.AnalyticsLogger
import app.derived.ComposablesKt
import app.derived.Composer
import app.derived.ComposerCompanion
import app.layout.CallbackLambda
import app.shape.ShapeHolder

class ClickableIconLambda(
    private val onClick: () -> Unit,
    private val icon: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // When the change bits masked with 0xb equal 2 and the composer allows skipping, the
            // previous output is kept and nothing is recomposed.
            0 -> if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val clipped = io.channel.com.bumptech.glide.e_2.A(Modifier, ShapeHolder.clipShape)
                composer.startReplaceableGroup(-1824479931)
                val callback = onClick
                val callbackChanged = composer.changed(callback)
                var remembered = composer.rememberedValue()
                // A new CallbackLambda is stored when onClick is a different instance from the
                // last composition or when nothing was remembered yet. Otherwise the stored one is
                // reused, so the clickable modifier gets a stable callback.
                if (callbackChanged || remembered === ComposerCompanion.Empty) {
                    remembered = CallbackLambda(callback, 17)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val clickAction = remembered as () -> Unit
                // Closes the replaceable group opened above; this start and end must stay paired.
                composer.end(false)
                val clickable = androidx.compose.foundation.a_2.d(clipped, clickAction)
                io.channel.com.bumptech.glide.e_2.m(
                    AnalyticsLogger.painterResource(icon, composer), null, clickable, null, null, 0.0f, null,
                    composer, 56, 120
                )
            }

            else -> com.bumptech.glide.b_2.j(onClick, composer, ComposablesKt.updateChangedFlags(icon or 1))
        }
    }
}
