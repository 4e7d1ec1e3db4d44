/*
 * Starts chat channel sync for the partner in PartnerSession. It uses sendbirdId, and when that is
 * blank or missing it uses "PARTNER-" plus the partner id; with no partner at all the template
 * yields "PARTNER-null". It then collects the use case's flow with an ActionFlowCollector holding
 * that id and the view model.
 */
package app.main

import app.viewer.ActionFlowCollector
import app.session.PartnerSession
import com.rendania.partners.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

class SendbirdChannelSyncCoroutine(val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var userId = PartnerSession.partner?.sendbirdId ?: ""
        if (userId.isBlank()) {
            userId = "PARTNER-" + PartnerSession.partner?.id
        }
        val flow = viewModel.sendbirdUseCase.invoke(userId)
        val collector = ActionFlowCollector(9, userId, viewModel)
        flow.collect(collector)
    }
}
