/*
 * Turns a clicked Content into a coroutine on the given scope. Type 0 launches
 * DispatchImportContinuation, and every other type launches ImportPhotoContinuation; each gets the
 * content and the activity.
 */
package app.album

import com.rendania.partners.data.Content
import com.rendania.partners.ui.detail.contract.ContractInformationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContentClickHandler(
    private val type: Int,
    private val coroutineScope: CoroutineScope,
    private val activity: ContractInformationActivity,
) : (Content) -> Unit {
    /**
     * Each click starts a new coroutine and returns at once, without waiting on or cancelling
     * earlier launches.
     */
    override fun invoke(content: Content) {
        when (type) {
            0 -> coroutineScope.launch(
                block = DispatchImportContinuation(content, activity, null) as suspend CoroutineScope.() -> Unit
            )

            else -> coroutineScope.launch(
                block = ImportPhotoContinuation(content, activity, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
