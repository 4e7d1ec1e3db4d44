package app.album

import android.content.Context
import android.support.v4.media.session.a_2
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.rendania.partners.data.Contract
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel
import kotlinx.coroutines.launch

/**
 * The kind of the merged no-argument action (app/ui/util/ActionLambda.kt, kept out of the build) that the contract
 * screen builds: kind 2 is its "완료". With changes the edit ends and they are sent; without, a toast says so.
 */
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> {
                val contract = (first as MutableState<Any?>).value as Contract? ?: return
                val viewModel = second as ContractInformationViewModel
                if (viewModel.hasChanges(contract)) {
                    (fourth as MutableState<Any?>).value = false
                    viewModel.viewModelScope.launch { SubmitContractCoroutine(contract, viewModel)() }
                } else {
                    a_2.i0(third as Context, 0, "바뀐 내용이 없습니다.")
                }
            }
            else -> throw IllegalArgumentException("ActionLambda kind $kind")
        }
    }
}
