package com.rendania.partners.data;

import Dc.d_2;

import Fd.S_2;

public interface EstimateDataSource {
    /**
     * Returns Object and delivers the estimate, wrapped in S_2, through callback.
     */
    Object getEstimate(int estimateId, d_2<? super S_2<Estimate>> callback);
}
