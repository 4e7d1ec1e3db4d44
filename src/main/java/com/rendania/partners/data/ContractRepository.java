package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import java.io.File;
import java.util.List;

import kotlin.Unit;

public interface ContractRepository {
    /**
     * Mirrors ContractDataSource, including getContract's result not being wrapped in Response.
     */
    Object getContract(int id, Continuation<? super Contract> callback);
    Object modifyContract(ModifyContract modifyContract,List<? extends File> files, Continuation<? super Response<Unit>> callback);
}
