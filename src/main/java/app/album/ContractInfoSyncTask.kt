package app.album

import androidx.compose.runtime.MutableState
import android.content.Context
import app.compose.ContractLoadingHandler
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel

class ContractInfoSyncTask(
    private val viewModel: ContractInformationViewModel,
    private val context: Context,
    private val contractData: MutableState<Any?>,
    private val contractType: MutableState<Any?>
) {
    /**
     * Suspends while loadingState is collected; each state goes to ContractLoadingHandler together
     * with both MutableState holders.
     */
    suspend fun execute() {
        viewModel.loadingState.collect(ContractLoadingHandler(context, contractData, contractType, 5))
    }
}
