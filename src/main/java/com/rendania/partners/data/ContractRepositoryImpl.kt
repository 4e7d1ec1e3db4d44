/*
 * Implements ContractRepository by passing each call unchanged to the ContractDataSource, with no
 * caching or mapping.
 */
package com.rendania.partners.data

import retrofit2.Response
import java.io.File

class ContractRepositoryImpl(
    private val contractDataSource: ContractDataSource
): ContractRepository {

    override suspend fun getContract(contractId: Int): Contract {
        return contractDataSource.getContract(contractId)
    }

    /**
     * Returns the raw Retrofit Response, so callers must check its status themselves.
     */
    override suspend fun modifyContract(contract: ModifyContract, files: List<File>): Response<Unit> {
        return contractDataSource.modifyContract(contract, files)
    }
}
