/*
 * Immutable holder grouping a partner's product name, contract count, sales total, estimates and
 * products.
 */
package com.rendania.partners.model

import com.rendania.partners.data.Estimate

data class ProductInfo(
    val partnerName: String,
    val productName: String,
    val totalContracts: Int,
    val totalSales: Long,
    val estimates: List<Estimate>,
    val products: List<Product>
)
