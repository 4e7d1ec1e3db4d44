package com.rendania.partners.data;

import Dc.d_2;

import Fd.S_2;

public interface MemoDataSource {
    /**
     * The same Memo type serves as the request and, wrapped in S_2, as the result.
     */
    Object setMemo(Memo request, d_2<? super S_2<Memo>> response);
}
