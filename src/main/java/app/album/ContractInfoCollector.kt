/*
 * Collects contract-loading results as a Result flow collector, so each emitted result goes
 * through emit. On success it sorts the escrow entries, publishes a ContractState holding the
 * contract, and fills the view model's date and attached-file state. On failure it publishes a
 * ContractState carrying an error text.
 */
package app.album

import app.picker.SortComparator
import com.rendania.partners.data.Contract
import com.rendania.partners.data.ContractFile
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel
import kotlinx.coroutines.flow.FlowCollector

class ContractInfoCollector(
    private val viewModel: ContractInformationViewModel
) : FlowCollector<Result<Contract>> {
    override suspend fun emit(value: Result<Contract>) {
        // Contract is a non-null type, so a success always gives a value here and a failure gives
        // an exception below; exactly one block runs per result.
        value.getOrNull()?.let { contract->

            val contract_escrow = contract.contract_escrow
            if(contract_escrow!=null)
                // The escrow list is replaced by a sorted copy before the contract is published,
                // so observers receive it already sorted.
                contract.contract_escrow = contract_escrow.sortedWith(SortComparator(16))

            viewModel.loadingEvents.emit(
                ContractState(contract = contract)
            )

            viewModel.contractDateState.value = contract.contract_date
            viewModel.startDateState.value = contract.start_date
            viewModel.expectEndDateState.value = contract.expect_end_date

            val files = contract.attached_files
                ?.map { file ->
                    ContractFile(
                        file.file_no.toInt(),
                        file.file_name_org,
                        file.file_type,
                        file.download_url,
                        file.thumbnail_url,
                    )
                }
                ?: emptyList()
            viewModel.attachedFilesState.value = files

        }
        value.exceptionOrNull()?.let { error->
            viewModel.loadingEvents.emit(
                ContractState(error = error.message ?: "Unable to get contract information.")
            )
        }
    }
}
