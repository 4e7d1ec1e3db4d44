/*
 * Captures every argument of a WishSection call so that the same call can be replayed later with a
 * Composer.
 */
package app.estimate.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Recomposition entry that redraws [WishSection] with the captured arguments.
 */
class SectionContent(private val modifier: Modifier,private val items: List<*>,private val selectedIndex: Int,private val onSelect: (Int) -> Unit,private val content: @Composable () -> Unit,private val changedBits: Int,private val defaultBits: Int):(Composer, Int) -> Unit{
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored. The captured changedBits are used with their lowest bit
        // set and passed through updateChangedFlags, and defaultBits is passed unchanged.
        WishSection(modifier, items, selectedIndex, onSelect, content, composer, updateChangedFlags(changedBits or 0b1), defaultBits)
    }
}
