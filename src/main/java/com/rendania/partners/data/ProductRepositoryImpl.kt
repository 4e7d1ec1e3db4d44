/*
 * Passes cost, promotion and in-use product requests straight to the product data source,
 * returning each Retrofit Response unchanged, so callers check success and body themselves.
 */
package com.rendania.partners.data

import retrofit2.Response

import com.rendania.partners.data.dto.CostDto
import com.rendania.partners.data.dto.ProductInfoDto
import com.rendania.partners.data.dto.PromotionInfoDto

class ProductRepositoryImpl(private val productDataSource: ProductDataSource) {


    suspend fun getCost(): Response<CostDto> {
        return productDataSource.getCost()
    }

    suspend fun getPromotions(): Response<PromotionInfoDto> {
        return productDataSource.getPromotions()
    }

    suspend fun getUseProduct(promId: Int, pid: Int): Response<ProductInfoDto> {
        return productDataSource.getUseProduct(promId, pid)
    }

}
