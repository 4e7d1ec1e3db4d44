package com.rendania.partners.data

import Fd.S_2

import com.rendania.partners.data.dto.CostDto
import com.rendania.partners.data.dto.ProductInfoDto
import com.rendania.partners.data.dto.PromotionInfoDto

/**
 * Each call forwards its arguments unchanged to productDataSource and returns that result as is.
 * Nothing is cached here.
 */
class ProductRepositoryImpl(private val productDataSource: ProductDataSource) {


    suspend fun getCost(): S_2<CostDto> {
        return productDataSource.getCost()
    }

    suspend fun getPromotions(): S_2<PromotionInfoDto> {
        return productDataSource.getPromotions()
    }

    suspend fun getUseProduct(promId: Int, pid: Int): S_2<ProductInfoDto> {
        return productDataSource.getUseProduct(promId, pid)
    }

}
