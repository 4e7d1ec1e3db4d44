/*
 * Memo body that Gson reads and writes under the JSON keys estimate_no and memo.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

data class Memo(
    @SerializedName("estimate_no")
    val estimateNo: Int,
    @SerializedName("memo")
    var content: String
)
