package com.rendania.partners.data;

import Dc.d_2;

import Fd.S_2;

import com.rendania.partners.data.dto.CostDto;
import com.rendania.partners.data.dto.ProductInfoDto;
import com.rendania.partners.data.dto.PromotionInfoDto;

/**
 * getUseProduct takes estimateId, then roomId, both int, so a swap compiles unnoticed.
 */
public interface ProductDataSource {
    Object getCost(d_2<? super S_2<CostDto>> callback);
    // 프로모션 가져오기
    Object getPromotions(d_2<? super S_2<PromotionInfoDto>> continuation);
    // 상품 적용하기
    Object getUseProduct(int estimateId,int roomId,d_2<? super S_2<ProductInfoDto>> continuation);

}
