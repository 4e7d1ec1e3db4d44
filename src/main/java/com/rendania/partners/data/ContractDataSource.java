package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import java.io.File;
import java.util.List;

import kotlin.Unit;

public interface ContractDataSource {
    /**
     * Unlike modifyContract, the Contract result here is not wrapped in Response.
     */
    Object getContract(int estimateId, Continuation<? super Contract> callback);
    Object modifyContract(ModifyContract modifyContract,List<? extends File> files, Continuation<? super Response<Unit>> callback);
}
