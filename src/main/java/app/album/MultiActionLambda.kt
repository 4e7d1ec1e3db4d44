package app.album

import androidx.compose.runtime.MutableState
import com.rendania.partners.data.Content
import com.rendania.partners.ui.detail.contract.ContractInformationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The kind of the merged one-argument action (app/ui/detail/MultiActionLambda.kt, kept out of the
 * build) that the contract screen builds. Type 2 takes the pictures picked in the album: busy turns
 * true, and ResizeImagesContinuation adds them to the contract on IO and turns it false again.
 */
internal class MultiActionLambda(
    private val coroutineScope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val activity: ContractInformationActivity,
    private val type: Int,
) : (List<Content>) -> Unit {
    override fun invoke(contents: List<Content>) {
        when (type) {
            2 -> {
                busy.value = true
                coroutineScope.launch(
                    Dispatchers.IO,
                    block = ResizeImagesContinuation(activity, contents, busy, null) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> throw IllegalArgumentException("MultiActionLambda type $type")
        }
    }
}
