/*
 * Seeds the view model state with the stored sms_message property, defaulting to empty, and the
 * tracker's useActualMeasure flag. Each update copies the value the previous one left. It then
 * routes uiState emissions to an EventDispatcher built with kind 19 and the view model.
 */
package app.ui.estimate

import app.di.AppLifecycleTracker
import app.flow.EventDispatcher
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.ui.main.tab.ongoing.OngoingViewModel

class InitSmsStateCoroutine(val viewModel: OngoingViewModel) {
    suspend operator fun invoke(): Unit {
        val vm = viewModel
        vm.mutableState.value = vm.mutableState.value.copy(mmsMessage = PartnersDBApiHelper.getProperties("sms_message", ""))
        vm.mutableState.value = vm.mutableState.value.copy(useActualMeasure = AppLifecycleTracker.useActualMeasure)
        // Collecting never completes
        vm.uiState.collect(EventDispatcher(19, vm))
    }
}
