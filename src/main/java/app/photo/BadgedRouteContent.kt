/*
 * Shows at most one badge for the current route, based on the route string and the counts and
 * flags captured at construction. Each invoke either skips the group or runs an if-chain in which
 * the first route whose condition holds opens its own replaceable group, emits a Badge and closes
 * that group. The estimate, channel list and product routes pass a count through
 * BadgeCountContent, and the more route shows a dot with no content.
 */
package app.photo

import app.derived.Composer
import app.layout.BoxScope
import app.material.BadgeCountContent
import app.material.Badges
import app.res.ResourceHelpers
import app.runtime.ComposableLambdas
import app.ui.EmptyModifier

class BadgedRouteContent(
    private val route: String?,
    private val salePrice: Int,
    private val saleQuantity: Int,
    private val unread: Boolean,
    private val saleTotal: Boolean,
    private val quantity: Int,
    private val purchasePrice: Int,
) : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(
        item: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when changed masked with 0x51 equals exactly 16 and the composer reports
        // skipping. For example, changed 16 can skip, but changed 17 cannot, because 17 and 0x51
        // is 17.
        if ((changed and 0x51) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val currentRoute = route
            // The route must match exactly and the count must be positive. For example,
            // route_estimate with salePrice 0 falls through to the empty group at the end.
            if (currentRoute == "route_estimate" && salePrice > 0) {
                composer.startReplaceableGroup(1534915758)
                Badges.Badge(
                    null,
                    ResourceHelpers.colorResource(2131099675, composer),
                    0L,
                    ComposableLambdas.composableLambda(composer, 81162375, BadgeCountContent(salePrice, 1)),
                    composer,
                    3072,
                    5,
                )
                composer.end(false)
            } else if (currentRoute == "route_more" && (saleQuantity > 0 || unread || saleTotal)) {
                // Plain dot badge without a count.
                composer.startReplaceableGroup(1534916303)
                // Any one of saleQuantity > 0, unread or saleTotal is enough, so saleQuantity 0
                // with unread true still shows the dot.
                Badges.Badge(
                    androidx.compose.foundation.layout.d_2.h(EmptyModifier.INSTANCE, 4),
                    ResourceHelpers.colorResource(2131099675, composer),
                    0L,
                    null,
                    composer,
                    6,
                    12,
                )
                composer.end(false)
            } else if (currentRoute == "route_channel_list" && quantity > 0) {
                composer.startReplaceableGroup(1534916559)
                Badges.Badge(
                    null,
                    ResourceHelpers.colorResource(2131099675, composer),
                    0L,
                    ComposableLambdas.composableLambda(composer, -1132683377, BadgeCountContent(quantity, 2)),
                    composer,
                    3072,
                    5,
                )
                composer.end(false)
            } else if (currentRoute == "route_product?type={type}&no={no}" && purchasePrice > 0) {
                // The comparison uses the full pattern text with its placeholders, not a route
                // with filled-in values.
                composer.startReplaceableGroup(1534917051)
                Badges.Badge(
                    null,
                    ResourceHelpers.colorResource(2131099675, composer),
                    0L,
                    ComposableLambdas.composableLambda(composer, 1505277678, BadgeCountContent(purchasePrice, 3)),
                    composer,
                    3072,
                    5,
                )
                composer.end(false)
            } else {
                // Opens and closes an empty group, so a call that shows no badge still leaves one
                // group behind, with a key different from each badge branch.
                composer.startReplaceableGroup(1534917480)
                composer.end(false)
            }
        }
    }
}
