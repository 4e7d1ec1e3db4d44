/*
 * Holds the arguments for a composable call and runs it when invoked, with caseId choosing the
 * call. The private constructor stores everything, the general public one reorders owner, data,
 * index, flags and caseId into it, and the AlbumActivity one fixes caseId at 8. invoke has a
 * branch only for caseId 8, which draws a top bar whose title is built from itemIndex and flags.
 */
package app.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.album.AlbumFinishAction
import app.text.StringHelpers
import app.topbar.TopBars
import app.ui.callbacks.ComposeSwitchLambda
import com.rendania.partners.ui.detail.contract.AlbumActivity

class ScreenContentLambda private constructor(val caseId: Int, val itemIndex: Int, val flags: Int, val owner: Any?, val data: Any?) : (Composer, Int) -> Unit {
    constructor(owner: Any, data: Any, itemIndex: Int, flags: Int, caseId: Int) : this(caseId, itemIndex, flags, owner, data)

    constructor(itemIndex: Int, flags: Int, owner: AlbumActivity, data: ArrayList<*>) : this(8, itemIndex, flags, owner, data)

    override fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            8 -> {
                // Nothing changed and the composer may skip: jump to the end of the group
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val activity = owner as AlbumActivity
                    val items = data as List<*>
                    // The title builder starts with a fixed prefix, itemIndex and a slash, then
                    // StringHelpers.appendTail receives it with flags and a closing parenthesis;
                    // the bar's content and finish action are both bound to the same activity and
                    // list.
                    TopBars.topBar(StringHelpers.appendTail(StringBuilder("앨범 선택 (").append(itemIndex).append("/"), flags, ")"), 0, composableLambda(composer, 600697716, true, ComposeSwitchLambda(20, activity, items)), AlbumFinishAction(activity, items, 2), composer, 384, 2)
                }
            }
        }
    }
}
