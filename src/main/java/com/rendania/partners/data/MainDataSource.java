package com.rendania.partners.data;

import Dc.d_2;

import Fd.S_2;

import yc.l_2;

public interface MainDataSource {
    Object assign(d_2<? super S_2<Assignment>> callback);
    Object accept(int estimateId,d_2<? super S_2<l_2>> callback);
    /**
     * Unlike accept, reject also takes a Rejection object with the estimateId.
     */
    Object reject(int estimateId,Rejection rejectionReason,d_2<? super S_2<l_2>> callback);

}
