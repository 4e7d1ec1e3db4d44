/*
 * Suspends while fileSelections is collected, each value going to an ActionFlowCollector that is
 * given the context and the shared journeyMap state holder.
 */
package app.album

import androidx.compose.runtime.MutableState
import android.content.Context
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel

class ContractInfoRefreshTask(
    private val viewModel: ContractInformationViewModel,
    private val context: Context,
    private val journeyMap: MutableState<Any?>
) {
    suspend fun execute() {
        viewModel.fileSelections.collect(ActionFlowCollector(8, context, journeyMap))
    }
}
