/*
 * Holds a product, a changed mask and a mode, and on invoke calls one of three composables for
 * that product. Mode 0 and 1 pick fixed targets, and every other mode falls through to
 * renderProductSummary.
 */
package app.product.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.rendania.partners.model.Product

/** Recomposes one of the product composables for [product], chosen by [mode]. */
class ProductItemLambda(
    @JvmField val product: Product,
    @JvmField val changed: Int,
    @JvmField val mode: Int,
) {
    @Composable
    operator fun invoke(): Unit = when (mode) {
        0 -> ProductUsageCard(product)
        // "changed or 1" sets the lowest bit before the value goes through P.q_2.W along with the
        // current composer.
        1 -> io.channel.com.bumptech.glide.e_2.l(product, currentComposer, P.q_2.W(changed or 1))
        else -> renderProductSummary(product)
    }
}
