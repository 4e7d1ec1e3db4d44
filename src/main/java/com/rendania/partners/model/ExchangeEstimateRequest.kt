package com.rendania.partners.model

import y5.b_2

/**
 * Both values are required. reasonCode is paired with the key "stop_code", not its property name.
 */
data class ExchangeEstimateRequest(
    @b_2("estimate_no") val estimateNo: Int,
    @b_2("stop_code") val reasonCode: Int
)
