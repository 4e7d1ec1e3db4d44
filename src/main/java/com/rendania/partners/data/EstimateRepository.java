package com.rendania.partners.data;

import Dc.d_2;

import Fd.S_2;

public interface EstimateRepository {
    /**
     * Has the same signature as EstimateDataSource.getEstimate, so calls map one to one.
     */
    Object getEstimate(int estimateId, d_2<? super S_2<Estimate>> callback);
}
