/*
 * Keeps one content lambda per key, tagged with an index and a type, and answers type lookups from
 * those entries before falling back to the item provider. composable() either reuses the entry for
 * a key or replaces it, and getCached() reads what it stored.
 */
package app.state.cache

import java.util.LinkedHashMap
import lambdas.RestartableLambda
import provider.ItemProviderLambda
import saveable.StateHolder
import app.ui.callbacks.ComposeSwitchLambda

class ComposableCache(
    val composable: StateHolder,
    itemProvider: ItemProviderLambda
) {
    val itemProvider: () -> Any? = itemProvider

    val entries = LinkedHashMap<Any?, ConstructFileHolder>()

    fun getCached(key: Any?): Any? {
        key ?: return null
        // An existing entry wins even if its type is null; otherwise a -1 from indexOfKey means
        // the provider lacks the key and null is returned.
        entries[key]?.let { return it.type }
        return (itemProvider() as ItemProvider).let { provider ->
            provider.indexOfKey(key).takeIf { it != -1 }?.let { provider.typeAt(it) }
        }
    }

    fun composable(
        transId: Int,
        param: Any?,
        state: Any?
    ): (Any?, Any?) -> Any? {
        val q = entries[param]
        // Reuse happens only when both index and type still match; any mismatch falls through and
        // the new holder overwrites this key's entry.
        if (q != null && q.index == transId && q.type == state) {
            // The lambda is built once per holder and stored on it, so repeated hits return the
            // same instance.
            return q.lambda ?: RestartableLambda(
                1403994769,
                true,
                ComposeSwitchLambda(2, q.cache, q)
            ).also { q.lambda = it }
        }

        val created = ConstructFileHolder(this, transId, param, state).also {
            entries[param] = it
        }
        return created.lambda ?: RestartableLambda(
            1403994769,
            true,
            ComposeSwitchLambda(2, this@ComposableCache, created)
        ).also { created.lambda = it }
    }
}
