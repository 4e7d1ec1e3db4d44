/*
 * Save step for a Saver: keeps only the ScrollState's current offset as an Int, ignoring the
 * SaverScope.
 */
package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.saveable.SaverScope

object ScrollValueSelector : (SaverScope, ScrollState) -> Int {
    override fun invoke(
        p1: SaverScope,
        p2: ScrollState,
    ): Int {
        return p2.value
    }
}
