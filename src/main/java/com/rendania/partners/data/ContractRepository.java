package com.rendania.partners.data;

import Dc.d_2;

import Fd.S_2;

import java.io.File;
import java.util.List;

import yc.l_2;

public interface ContractRepository {
    /**
     * Mirrors ContractDataSource, including getContract's result not being wrapped in S_2.
     */
    Object getContract(int id, d_2<? super Contract> callback);
    Object modifyContract(ModifyContract modifyContract,List<? extends File> files, d_2<? super S_2<l_2>> callback);
}
