/*
 * Runs the main screen's startup steps on the view model in a fixed order inside one coroutine:
 * settings sync, bulk and notice loads, badge and event loads, then update preparation. It then
 * collects the updates flow. Because collect suspends until the flow completes, bootChannelIO runs
 * only after that flow ends.
 */
package app.main

import app.collect.MergedFlowCollector
import com.rendania.partners.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

class MainLoadCoroutine(val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.syncSettingsToState()
        viewModel.loadAll()
        viewModel.loadSettingsAndRefresh()
        viewModel.loadNotice()
        viewModel.loadEmergencyNotice()
        viewModel.loadBadgeCount()
        viewModel.loadUpcomingEvent()
        viewModel.prepareUpdates()
        // A MergedFlowCollector tagged 14 receives each update together with the view model.
        viewModel.updatesUseCase.invoke(Unit).collect(MergedFlowCollector(14, viewModel))
        viewModel.bootChannelIO()
    }
}
