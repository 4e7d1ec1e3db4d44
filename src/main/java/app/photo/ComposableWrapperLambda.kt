/*
 * Holds the arguments of one of three composables and calls that composable again with the given
 * composer, choosing which one by kind. The primary constructor takes value, position, target and
 * onAction in a fixed order. The secondary one swaps the modifier and the string into target and
 * value and fixes kind at 2. Each branch therefore casts the untyped fields back to the types its
 * callee expects.
 */
package app.photo

import androidx.compose.ui.Modifier
import app.derived.ComposablesKt
import app.derived.Composer
import app.ui.callbacks.ActionHelper
import com.rendania.partners.model.Channel

class ComposableWrapperLambda(
    private val value: Any,
    private val position: Int,
    private val target: Any,
    private val onAction: () -> Unit,
    private val flags: Int,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    constructor(
        modifier: Modifier,
        position: Int,
        value: String,
        onAction: () -> Unit,
        flags: Int,
        changed: Int
    ) : this(value, position, modifier, onAction, flags, changed, 2)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // Kinds 0 and 1 expect value and target to have been passed through the primary
            // constructor with these exact types; a mismatch throws ClassCastException here.
            0 -> ActionHelper.ActionRow(
                value as String, position, target as Function2<*, *, *>, onAction,
                composer, ComposablesKt.updateChangedFlags(flags or 1), this.changed
            )

            1 -> com.bumptech.glide.d_2.c(
                value as Modifier, position, target as Channel, onAction,
                composer, ComposablesKt.updateChangedFlags(flags or 1), this.changed
            )

            else -> com.bumptech.glide.d_2.d(
                target as Modifier, position, value as String, onAction,
                composer, ComposablesKt.updateChangedFlags(flags or 1), this.changed
            )
        }
    }
}
