package producttab

/**
 * The tabs of the product screen.
 */
sealed interface ProductTab

object UseProductTab : ProductTab

object CostTab : ProductTab
