/*
 * Holds one unpaid contract row read by Gson. The SerializedName keys, such as "contracter", map
 * JSON fields onto these properties, and both dates are Long values.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

data class Unpaid(
    @SerializedName("contracter")
    val contractor: String,                 // 발주자
    @SerializedName("contract_no")
    val contractNo: Int,                    // 발주번호
    @SerializedName("contract_date")
    val contractDate: Long,                 // 발주일
    @SerializedName("expiration_date")
    val expirationDate: Long,               // 만료일
    @SerializedName("amount_sum")
    val amountSum: Int
)
