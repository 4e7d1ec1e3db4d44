package app.album

import P.W_2
import android.content.Context
import app.viewer.ActionFlowCollector
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel

class ContractInfoRefreshTask(
    private val viewModel: ContractInformationViewModel,
    private val context: Context,
    private val journeyMap: W_2<Any?>
) {
    /**
     * Suspends while fileSelections is collected; each selection reaches ActionFlowCollector along
     * with journeyMap.
     */
    suspend fun execute() {
        viewModel.fileSelections.collect(ActionFlowCollector(8, context, journeyMap))
    }
}
