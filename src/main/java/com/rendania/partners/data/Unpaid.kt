package com.rendania.partners.data

import y5.b_2

/**
 * contractor is tied to the key "contracter", which differs from its property name.
 */
data class Unpaid(
    @b_2("contracter")
    val contractor: String,                 // 발주자
    @b_2("contract_no")
    val contractNo: Int,                    // 발주번호
    @b_2("contract_date")
    val contractDate: Long,                 // 발주일
    @b_2("expiration_date")
    val expirationDate: Long,               // 만료일
    @b_2("amount_sum")
    val amountSum: Int
)
