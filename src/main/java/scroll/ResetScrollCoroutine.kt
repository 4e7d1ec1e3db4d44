/*
 * Suspend block that brings the requester's whole element into view.
 */
package scroll

import kotlinx.coroutines.CoroutineScope

internal fun ResetScrollCoroutine(scope: ScrollOwner): suspend CoroutineScope.() -> Unit = {
    scope.bringIntoViewRequester.bringIntoView(null)
}
