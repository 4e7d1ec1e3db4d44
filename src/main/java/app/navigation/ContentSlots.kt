/*
 * Adapts one stored modifier to one of six composable slot bodies, chosen by kind when the
 * three-argument invoke runs. Kinds 0 to 4 read only the composer from the second argument and
 * ignore the first and third. They forward the modifier to a single screen call with null and the
 * values 0 and 2; every kind except 1 first chains it with d_2.c. Any other kind reads a
 * ComposerUpdater from the first argument and writes node properties inside a group of its own.
 */
package app.navigation

import com.google.android.gms.internal.measurement.i1_2
import common.Helpers
import keys.KeyHashes
import kotlin.jvm.internal.Lambda
import node.NodeSetters
import runtime.ComposerUpdater
import runtime.SlotComposer
import runtime.Updaters
import screens.ScreenContents
import uimodifier.ModifierInterface
import util.AppUtils

class ContentSlots(@JvmField val modifier: ModifierInterface, @JvmField val kind: Int) :
    Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // An unknown kind does not throw; every kind above 4 falls through to the node-update
        // branch.
        when (kind) {
            0 -> {
                val composer = p2 as SlotComposer
                val fill = androidx.compose.foundation.layout.d_2.c
                i1_2.d(modifier.then(fill), null, composer, 0, 2)
                return Unit
            }

            1 -> {
                val composer = p2 as SlotComposer
                com.bumptech.glide.c_2.c(modifier, null, composer, 0, 2)
                return Unit
            }

            2 -> {
                val composer = p2 as SlotComposer
                val fill = androidx.compose.foundation.layout.d_2.c
                Helpers.destinationScreen(modifier.then(fill), null, composer, 0, 2)
                return Unit
            }

            3 -> {
                val composer = p2 as SlotComposer
                val fill = androidx.compose.foundation.layout.d_2.c
                AppUtils.destinationScreen(modifier.then(fill), null, composer, 0, 2)
                return Unit
            }

            4 -> {
                val composer = p2 as SlotComposer
                val fill = androidx.compose.foundation.layout.d_2.c
                ScreenContents.destinationScreen(modifier.then(fill), null, composer, 0, 2)
                return Unit
            }

            else -> {
                // Sets the materialized modifier on the emitted node and, when needed, its composite key hash.
                val updaterComposer = (p1 as ComposerUpdater).composer
                val composer = p2 as SlotComposer
                val keyHash = composer.compoundKeyHash
                val materialized = com.bumptech.glide.b_2.d0(composer, modifier)
                // The group opened here must be closed by the endGroup below on every path,
                // because the composer keeps its groups as a balanced stack.
                updaterComposer.startGroup(509942095)
                Updaters.set(NodeSetters.SET_MODIFIER, updaterComposer, materialized)
                val setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH
                // The key hash is written on first insertion or when the remembered value differs,
                // for example a remembered 7 against a current hash of 9; an equal remembered
                // value leaves the node untouched.
                if (updaterComposer.inserting || updaterComposer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, updaterComposer, keyHash, setKeyHash)
                }
                updaterComposer.endGroup(false)
                return Unit
            }
        }
    }
}
