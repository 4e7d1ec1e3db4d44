package com.rendania.partners.data.dto

import com.rendania.partners.data.Estimate
import com.rendania.partners.model.Product
import y5.b_2

/**
 * totalSales is a Long because a sum above 2,147,483,647 would overflow an Int. Both lists may be
 * null.
 */
data class ProductInfoDto(
    @field:b_2("partner_name")
    val partnerName: String,
    @field:b_2("product_name")
    val productName: String?,
    @field:b_2("total_contracts")
    val totalContracts: Int,
    @field:b_2("total_sales")
    val totalSales: Long,
    @field:b_2("assign_list")
    val estimates: List<Estimate>?,
    @field:b_2("partner_plan")
    val products: List<Product>?,
)
