package com.rendania.partners.data

import y5.b_2

/**
 * Only name, type, code, dbType and commissionDesc may be null. Several field names differ from
 * their annotation keys, such as guaranteeType for guarantee_db_unlimited.
 */
data class Plan(
    @b_2("plan_name")
    val name: String?,
    @b_2("plan_type")
    val type: String?,
    @b_2("plan_code")
    val code: Int?,
    @b_2("plan_status")
    val status: Int,
    @b_2("plan_db_type")
    val dbType: String?,
    @b_2("service_cnt")
    val serviceCount: Int,
    @b_2("exemp_cnt")
    val exempCount: Int,
    @b_2("plan_fee")
    val fee: Int,
    @b_2("commission_rate")
    val commissionRate: Float,
    @b_2("commission_desc")
    val commissionDesc: String?,
    @b_2("guarantee_db_unlimited")
    val guaranteeType: Int,
    @b_2("subscription_no")
    val subscriptionNo: Int
)
