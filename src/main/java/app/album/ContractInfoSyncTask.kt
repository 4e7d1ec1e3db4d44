package app.album

import P.W_2
import android.content.Context
import app.compose.ContractLoadingHandler
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel

class ContractInfoSyncTask(
    private val viewModel: ContractInformationViewModel,
    private val context: Context,
    private val contractData: W_2<Any?>,
    private val contractType: W_2<Any?>
) {
    /**
     * Suspends while loadingState is collected; each state goes to ContractLoadingHandler together
     * with both W_2 holders.
     */
    suspend fun execute() {
        viewModel.loadingState.collect(ContractLoadingHandler(context, contractData, contractType, 5))
    }
}
