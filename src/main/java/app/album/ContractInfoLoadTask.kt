/*
 * Suspends while the view model's messages flow is collected, passing each emitted value to an
 * EventCollector built with this context.
 */
package app.album

import android.content.Context
import collectors.EventCollector
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel

class ContractInfoLoadTask(
    private val viewModel: ContractInformationViewModel,
    private val context: Context
) {
    suspend fun execute() {
        viewModel.messages.collect(EventCollector(10, context))
    }
}
