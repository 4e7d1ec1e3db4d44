/*
 * Holds the screen state that loadActiveProduct reads currentProduct from, along with names,
 * contract and sales totals, estimate, product and plan lists, and an error message.
 */
package app.product.ui

import com.rendania.partners.data.Estimate
import com.rendania.partners.model.Product

data class ActiveProductUiState(
    val currentProduct: Product?,
    val partnerName: String,
    val productName: String,
    val totalContracts: Int,
    val totalSales: Long,
    val estimates: List<Estimate>,
    val products: List<Product>,
    val adPlans: List<Any>,
    val errorMessage: String
)
