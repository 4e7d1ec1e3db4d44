/*
 * Pairs the contract edit payload with the files to upload alongside it.
 */
package com.rendania.partners.data

import java.io.File

data class ModifyContractParams(
        val modifyContract: ModifyContract,
        val addFiles: List<File>
)
