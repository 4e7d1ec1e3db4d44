/*
 * Contract edit payload that Gson writes with snake_case keys; every field defaults to zero or an
 * empty list, so a bare instance has no nulls.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

data class ModifyContract(
    @SerializedName("contract_no")
    var contractNo: Int = 0,
    @SerializedName("contract_date")
    var contractDate: Long = 0,
    @SerializedName("start_date")
    var buildStartDate: Long = 0,
    @SerializedName("expect_end_date")
    var buildExpectEndDate: Long = 0,
    @SerializedName("delete_files")
    var deleteFiles: List<Int> = listOf()
)
