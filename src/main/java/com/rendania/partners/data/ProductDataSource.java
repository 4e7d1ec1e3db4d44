/*
 * Declares product-related calls: fetching costs, fetching promotions, and applying a product for
 * a given estimate id and room id. Each returns a Retrofit Response through its continuation.
 */
package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import com.rendania.partners.data.dto.CostDto;
import com.rendania.partners.data.dto.ProductInfoDto;
import com.rendania.partners.data.dto.PromotionInfoDto;

public interface ProductDataSource {
    Object getCost(Continuation<? super Response<CostDto>> callback);
    // 프로모션 가져오기
    Object getPromotions(Continuation<? super Response<PromotionInfoDto>> continuation);
    // 상품 적용하기
    Object getUseProduct(int estimateId,int roomId,Continuation<? super Response<ProductInfoDto>> continuation);

}
