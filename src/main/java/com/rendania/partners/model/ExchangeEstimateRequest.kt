/*
 * Pairs an estimate number with a stop reason code, sent under the keys estimate_no and stop_code.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

data class ExchangeEstimateRequest(
    @SerializedName("estimate_no") val estimateNo: Int,
    @SerializedName("stop_code") val reasonCode: Int
)
