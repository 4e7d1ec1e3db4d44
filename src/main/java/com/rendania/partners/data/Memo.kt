package com.rendania.partners.data

import y5.b_2

/**
 * Only content is mutable; estimateNo stays fixed once constructed.
 */
data class Memo(
    @b_2("estimate_no")
    val estimateNo: Int,
    @b_2("memo")
    var content: String
)
