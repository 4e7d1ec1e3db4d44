/*
 * Turns UI events from the new-estimate screen into view-model work, with the constructor's text
 * code choosing the action. Codes 0 and 1 set the first field of uiState to true and then launch a
 * load or a refresh in viewModelScope; any other code returns a DisposeAction.
 */
package app.estimate.ui

import androidx.lifecycle.viewModelScope

import app.effects.DisposeAction

import com.rendania.partners.data.Estimate
import com.rendania.partners.ui.main.tab.newly.NewEstimateViewModel

import kotlinx.coroutines.launch

class EstimateCallbacks(private val viewModel:NewEstimateViewModel, private val text:Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (text) {
            0 -> {
                // A wrong argument type throws ClassCastException here, before uiState is changed.
                val estimate = arg as Estimate
                // The state is written before the launch, so the flag is already set when the
                // coroutine starts.
                viewModel.uiState.value = viewModel.uiState.value.copy(true)
                viewModel.viewModelScope.launch { EstimateLoader(viewModel, estimate).load() }
                return Unit
            }
            1 -> {
                val force = arg as Boolean
                viewModel.uiState.value = viewModel.uiState.value.copy(true)
                viewModel.viewModelScope.launch(block = RefreshEstimateCoroutine(viewModel, force))
                return Unit
            }
            else -> return DisposeAction(9, viewModel)
        }
    }
}
