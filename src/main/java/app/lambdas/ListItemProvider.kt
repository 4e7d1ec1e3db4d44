/*
 * Supplies items to a lazy grid. Keys and indexes come from the key-index map, and a missing key
 * falls back to the grid scope; content types and the item count come from the scope. renderItem
 * wraps each item in a container restart group. If the composer hands back a recompose scope, it
 * registers a lambda that re-renders that same index and key.
 */
package app.lambdas

import app.composable.ComposeLambdas
import app.derived.Composer
import app.lambda.ItemContentLambda
import app.lambda.ScreenContentLambda
import app.keys.RangeKeyIndexMap
import app.lazy.LazyItemProvider
import app.lazy.LazyKeyIndexMap
import app.widgets.ContentComposables

class ListItemProvider(
    @JvmField val holder: ChannelInfo,
    @JvmField val source: LazyGridScope,
    keyIndexMap: RangeKeyIndexMap
) : LazyItemProvider {

    @JvmField
    val keyIndexMap: LazyKeyIndexMap = keyIndexMap

    override fun getKey(index: Int): Any = keyIndexMap.getKey(index) ?: source.getKey(index)

    override fun getIndex(key: Any): Int = keyIndexMap.getIndex(key)

    override fun getContentType(index: Int): Any? = source.getContentType(index)

    /**
     * The caller's flags are shifted left by 3, masked with 0x70 and combined with 0xe08. For
     * example, flags 2 gives 16, so the container receives 0xe18.
     */
    override fun renderItem(index: Int, key: Any, composer: Composer, flags: Int) {
        composer.startRestartGroup(1493551140)
        ContentComposables.LazyItemContainer(
            key,
            index,
            holder.pinnedItems,
            ComposeLambdas.rememberContent(composer, 726189336, ItemContentLambda(index, 1, this)),
            composer,
            ((flags shl 3) and 0x70) or 0xe08
        )
        val scope = composer.endRestartGroup()
        // The block holds this provider, index, key and flags, so a recomposition can rerun just
        // this item.
        if (scope != null) {
            scope.block = ScreenContentLambda(this, index, key, flags, 3)
        }
    }

    /**
     * Equality and hashCode use only source, so providers over the same scope compare equal
     * regardless of holder or map.
     */
    override fun equals(candidate: Any?): Boolean {
        if (this === candidate) return true
        if (candidate !is ListItemProvider) return false
        return source == candidate.source
    }

    override fun getItemCount(): Int = source.getState().count

    override fun hashCode(): Int = source.hashCode()
}
