/*
 * Calls one of three sheet functions, chosen by variant, with onSelect and onDismiss, and builds
 * the changed flags they receive from the stored changedFlags.
 */
package app.dialog

import lazylist.TargetRows
import app.derived.Composables
import runtime.ComposerImpl

class SheetEntryPoint(
    val onSelect: (Any?) -> Unit,
    val onDismiss: () -> Unit,
    val changedFlags: Int,
    val variant: Int
) : (ComposerImpl, Int) -> Unit {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (variant) {
            0 -> {
                // Each branch sets the lowest bit before calling updateChangedFlags, so a
                // changedFlags of 0 is passed in as 1 and a changedFlags of 6 as 7.
                val flags = Composables.updateChangedFlags(changedFlags or 1)
                io.channel.com.bumptech.glide.c_2.c(onSelect, onDismiss, composer, flags)
            }
            1 -> {
                val flags = Composables.updateChangedFlags(changedFlags or 1)
                TargetRows.targetSheet(onSelect, onDismiss, composer, flags)
            }
            else -> {
                val flags = Composables.updateChangedFlags(changedFlags or 1)
                com.bumptech.glide.b_2.i(onSelect, onDismiss, composer, flags)
            }
        }
    }
}
