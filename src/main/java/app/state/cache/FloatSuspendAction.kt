/*
 * Suspending block that calls scrollBy on its ChatState with the stored amount and ignores the
 * scope it is given.
 */
package app.state.cache

import kotlinx.coroutines.CoroutineScope

class FloatSuspendAction(
    val owner: ChatState,
    val amount: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.scrollBy(amount)
    }
}
