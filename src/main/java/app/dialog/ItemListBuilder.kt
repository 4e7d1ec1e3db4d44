/*
 * Fills a lazy list scope with the rows of one list. Each variant reads items.size, builds a
 * content-type lambda and wraps a row renderer in a ComposableLambdaImpl, then registers that many
 * rows through scope.items. Variants 0 to 3 hand their rows to ChannelItemContent with the same
 * variant number, and all other variants use RowItemContent.
 */
package app.dialog

import keys.ListLambda
import lambdas.ComposableLambdaImpl
import layout.ListHeaderContent
import layout.ScopeExtensions
import lazyscope.LazyListScope
import rows.RowItemContent
import singletons.HeaderLambdas

class ItemListBuilder(
    val items: List<*>,
    val onItemClick: (Any?) -> Unit,
    val variant: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                val list = items
                val size = list.size
                val contentType = ListLambda(list, 7)
                val content = ChannelItemContent(list, onItemClick, 0)
                scope.items(size, null, contentType, ComposableLambdaImpl(-632812321, true, content))
            }
            1 -> {
                val list = items
                val size = list.size
                val contentType = ListLambda(list, 10)
                val content = ChannelItemContent(list, onItemClick, 1)
                scope.items(size, null, contentType, ComposableLambdaImpl(-632812321, true, content))
            }
            2 -> {
                val list = items
                val size = list.size
                // Only variant 2 passes a key lambda; every other branch passes null for the key.
                val key = ListLambda(list, 16)
                val contentType = ListLambda(list, 17)
                val content = ChannelItemContent(list, onItemClick, 2)
                scope.items(size, key, contentType, ComposableLambdaImpl(-632812321, true, content))
            }
            3 -> {
                // Variant 3 adds two single items before its rows: a fixed header, then a
                // ListHeaderContent built from the whole list. The rows registered below come
                // after both.
                ScopeExtensions.item(scope, HeaderLambdas.HEADER)
                val list = items
                val header = ListHeaderContent(17, list)
                ScopeExtensions.item(scope, ComposableLambdaImpl(-1472815527, true, header))
                val size = list.size
                val contentType = ListLambda(list, 27)
                val content = ChannelItemContent(list, onItemClick, 3)
                scope.items(size, null, contentType, ComposableLambdaImpl(-632812321, true, content))
            }
            else -> {
                val list = items
                val size = list.size
                val contentType = ListLambda(list, 29)
                // Any variant other than 0 to 3 uses RowItemContent, which receives the list
                // twice.
                val content = RowItemContent(list, onItemClick, list, 5)
                scope.items(size, null, contentType, ComposableLambdaImpl(-1091073711, true, content))
            }
        }
    }
}
