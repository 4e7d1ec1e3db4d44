package app.album

import com.rendania.partners.http.json.JSPush
import com.rendania.partners.ui.detail.contract.ContractInformationActivity
import com.rendania.partners.ui.main.notification.NotificationViewModel

/**
 * The kinds of the merged no-argument action (app/channel/event/DispatchLambda.kt, kept out of the
 * build) that the app's start builds: [kind] selects the action, [target] is what it acts on.
 */
class DispatchLambda(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The contract screen's back button: the activity clears its cache and finishes.
            9 -> (target as ContractInformationActivity).onBackPressed()
            // The notification list's "더보기": the next page of pushes goes below those shown.
            25 -> {
                val viewModel = target as NotificationViewModel
                // messages holds the pages, page the index of the last page shown.
                val pages = viewModel.messages.value as List<*>
                if (viewModel.page < pages.size - 1) {
                    viewModel.page++
                    @Suppress("UNCHECKED_CAST")
                    val nextPage = pages[viewModel.page] as List<JSPush>
                    viewModel.filteredMessages.value = viewModel.filteredMessages.value + nextPage
                }
            }
            else -> throw IllegalArgumentException("DispatchLambda kind $kind")
        }
    }
}
