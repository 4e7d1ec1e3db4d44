/*
 * Packages estimateStore.execute(estimateNo) as a suspend block for a caller to launch in a
 * coroutine scope.
 */
package estimate

import com.rendania.partners.ui.main.tab.complete.CompleteEstimateViewModel
import kotlinx.coroutines.CoroutineScope

fun EstimateSubmitCoroutine(
    model: CompleteEstimateViewModel,
    estimateNo: Int,
): suspend CoroutineScope.() -> Unit = {
    model.estimateStore.execute(estimateNo)
}
