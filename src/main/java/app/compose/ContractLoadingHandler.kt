package app.compose

import android.content.Context
import android.support.v4.media.session.a_2
import androidx.compose.runtime.MutableState
import app.album.ContractState
import kotlinx.coroutines.flow.FlowCollector

/**
 * What the contract screen does with each load state of its view model (kind 5): contractData takes the loaded
 * contract, isLoading whether a load runs; a failed load's message shows as a toast.
 */
class ContractLoadingHandler(
    private val context: Context,
    private val contractData: MutableState<Any?>,
    private val isLoading: MutableState<Any?>,
    private val kind: Int,
) : FlowCollector<ContractState> {
    override suspend fun emit(value: ContractState) {
        when (kind) {
            5 -> {
                isLoading.value = value.isLoading
                value.contract?.let { contractData.value = it }
                if (value.error.isNotEmpty()) a_2.i0(context, 0, value.error)
            }
            else -> throw IllegalArgumentException("ContractLoadingHandler kind $kind")
        }
    }
}
