/*
 * Holds an account's subscription and account types, identifiers, name and password-change
 * timestamp, together with its required Partner.
 */
package com.rendania.partners.data.authentication

import com.rendania.partners.model.Partner

data class Account(
    val subs_type: Int = 0,
    val account_type: Int = 0,
    val account: String = "",
    val member_no: String = "",
    val name: String = "",
    val password_ch_date: Long = 0,
    val partner: Partner
)
