/*
 * Runs one of two contract actions against shared Compose state and the view model. Type 0 clears
 * contractSelect and the escape popup, then applies the contract held in changeState. Any other
 * type casts contractSelect to Contract? and, if that is non-null, either shows the escape popup
 * when the view model reports changes or resets changeState and applies that contract. Both apply
 * paths run ApplyContractCoroutine inside viewModelScope.
 */
package app.album

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.rendania.partners.data.Contract
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel
import kotlinx.coroutines.launch

internal class ContractActionHandler(
    private val type: Int,
    private val contractSelect: MutableState<Any?>,
    private val contractViewModel: ContractInformationViewModel,
    private val escapePopupState: MutableState<Boolean>,
    private val changeState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                contractSelect.value = false
                escapePopupState.value = false
                val contract = changeState.value as Contract?
                contractViewModel.viewModelScope.launch {
                    ApplyContractCoroutine(contract, contractViewModel)()
                }
            }

            else -> (contractSelect.value as Contract?)?.let {
                // Unsaved changes stop the apply, and only the popup flag is raised, so the user
                // must confirm first.
                if (contractViewModel.hasChanges(it)) {
                    escapePopupState.value = true
                } else {
                    changeState.value = false
                    val contract = contractSelect.value as Contract?
                    contractViewModel.viewModelScope.launch {
                        ApplyContractCoroutine(contract, contractViewModel)()
                    }
                }
            }
        }
    }
}
