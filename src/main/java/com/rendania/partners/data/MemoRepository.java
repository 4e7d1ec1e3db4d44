package com.rendania.partners.data;

import Dc.d_2;

import Fd.S_2;

public interface MemoRepository {
    /**
     * Mirrors MemoDataSource.setMemo, with request and result sharing the Memo type.
     */
    Object setMemo(Memo request, d_2<? super S_2<Memo>> response);
}
