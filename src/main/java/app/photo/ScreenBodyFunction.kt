/*
 * Holds every argument of b_2.h, including the title composable and keyboard settings, and replays
 * them in the same order when invoked as a composer lambda.
 */
package app.photo

import app.derived.ComposablesKt
import app.derived.Composer
import app.input.VisualTransformation
import app.keyboard.KeyboardActions
import app.keyboard.KeyboardOptions
import app.text.TextStyle
import app.ui.Modifier

class ScreenBodyFunction(
    private val modifier: Modifier,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val title: (Composer, Int) -> Unit,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val placeholder: String,
    private val textStyle: TextStyle,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Sends two flag words: changedFlags gets bit 0 ORed in, while changedFlags2 goes through
        // updateChangedFlags without it. defaultFlags passes untouched and changed is ignored, so
        // changedFlags 0 arrives as updateChangedFlags(1).
        com.bumptech.glide.b_2.h(
            modifier,
            value, onValueChange, title, enabled, singleLine, placeholder, textStyle,
            visualTransformation, keyboardOptions, keyboardActions, composer,
            ComposablesKt.updateChangedFlags(changedFlags or 1), ComposablesKt.updateChangedFlags(changedFlags2),
            defaultFlags,
        )
    }
}
