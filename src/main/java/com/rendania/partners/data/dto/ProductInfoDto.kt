/*
 * Gathers a partner's product summary: names, contract count, sales total, assigned estimates and
 * plan products, each mapped from its snake_case JSON key.
 */
package com.rendania.partners.data.dto

import com.rendania.partners.data.Estimate
import com.rendania.partners.model.Product
import com.google.gson.annotations.SerializedName

/**
 * totalSales is a Long, so it holds sums beyond the Int range.
 */
data class ProductInfoDto(
    @field:SerializedName("partner_name")
    val partnerName: String,
    @field:SerializedName("product_name")
    val productName: String?,
    @field:SerializedName("total_contracts")
    val totalContracts: Int,
    @field:SerializedName("total_sales")
    val totalSales: Long,
    @field:SerializedName("assign_list")
    val estimates: List<Estimate>?,
    @field:SerializedName("partner_plan")
    val products: List<Product>?,
)
