/*
 * Reads cost, promotion and used-product data from PartnersApi. The first two calls take no
 * arguments, while the product listing is paged by a cursor and a size that pass straight through.
 */
package com.rendania.partners.data

import api.PartnersApi
import com.rendania.partners.data.dto.CostDto
import com.rendania.partners.data.dto.ProductInfoDto
import com.rendania.partners.data.dto.PromotionInfoDto
import retrofit2.Response

class RemoteProductDataSource(private val partnersApi: PartnersApi) : ProductDataSource {
    override suspend fun getCost(): Response<CostDto> =
        partnersApi.getCost()

    override suspend fun getPromotions(): Response<PromotionInfoDto> =
        partnersApi.getPromotions()

    override suspend fun getUseProduct(
        cursor: Int,
        normalSize: Int
    ): Response<ProductInfoDto> =
        partnersApi.getUseProduct(cursor, normalSize)
}
