package com.rendania.partners.data

import y5.b_2

/**
 * Every field defaults to zero or empty, so a no-argument instance is valid.
 */
data class ModifyContract(
    @b_2("contract_no")
    var contractNo: Int = 0,
    @b_2("contract_date")
    var contractDate: Long = 0,
    @b_2("start_date")
    var buildStartDate: Long = 0,
    @b_2("expect_end_date")
    var buildExpectEndDate: Long = 0,
    @b_2("delete_files")
    var deleteFiles: List<Int> = listOf()
)
