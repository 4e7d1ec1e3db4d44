package app.album

import android.content.Context
import android.support.v4.media.session.a_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The kind of the merged flow collector (app/viewer/ActionFlowCollector.kt, kept out of the build) that the contract
 * screen builds: kind 8 takes the save states of a contract edit; the loading flag follows them, and a failure's
 * message or the success shows as a toast.
 */
class ActionFlowCollector(private val actionType: Int, private val stateHolder: Any, private val context: Any) :
    FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (actionType) {
            8 -> {
                val modifyState = value as ModifyState
                val loading = context as MutableState<Any?>
                if (modifyState.isLoading) {
                    loading.value = true
                } else if (modifyState.error.isNotEmpty()) {
                    loading.value = false
                    a_2.i0(stateHolder as Context, 0, modifyState.error)
                } else if (modifyState.success) {
                    loading.value = false
                    a_2.i0(stateHolder as Context, 0, "계약 정보가 수정되었습니다.")
                }
            }
            else -> throw IllegalArgumentException("ActionFlowCollector kind $actionType")
        }
    }
}
