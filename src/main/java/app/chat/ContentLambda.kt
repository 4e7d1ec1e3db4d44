/*
 * Adapts DateUtils.ContentLayout to a two-argument composable callback: invoke passes the stored
 * owner, seven actions and defaults along with the given Composer. The incoming Int is not used,
 * and bit 0 is set in changed before it goes through updateChangedFlags.
 */
package app.chat

import androidx.lifecycle.LifecycleOwner
import app.derived.Composer
import app.derived.updateChangedFlags

// Classes: ContentLambda
class ContentLambda(
    val owner: LifecycleOwner?,
    val firstAction: () -> Any?,
    val secondAction: () -> Any?,
    val thirdAction: () -> Any?,
    val fourthAction: () -> Any?,
    val fifthAction: () -> Any?,
    val sixthAction: () -> Any?,
    val seventhAction: () -> Any?,
    val changed: Int, val defaults: Int) : Function2<Composer,Int,Unit> {
    override fun invoke(c: Composer, i: Int) {
        DateUtils.ContentLayout(
            owner,
            firstAction,
            secondAction,
            thirdAction,
            fourthAction,
            fifthAction,
            sixthAction,
            seventhAction,
            c,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
