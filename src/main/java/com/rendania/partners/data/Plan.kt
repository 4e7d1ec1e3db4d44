/*
 * Describes a subscription plan parsed by Gson, mapping snake_case JSON keys onto Kotlin property
 * names.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

/**
 * Only name, type, code, dbType and commissionDesc are nullable; counts, fee, status, rate,
 * guarantee type and subscription number are non-null numbers.
 */
data class Plan(
    @SerializedName("plan_name")
    val name: String?,
    @SerializedName("plan_type")
    val type: String?,
    @SerializedName("plan_code")
    val code: Int?,
    @SerializedName("plan_status")
    val status: Int,
    @SerializedName("plan_db_type")
    val dbType: String?,
    @SerializedName("service_cnt")
    val serviceCount: Int,
    @SerializedName("exemp_cnt")
    val exempCount: Int,
    @SerializedName("plan_fee")
    val fee: Int,
    @SerializedName("commission_rate")
    val commissionRate: Float,
    @SerializedName("commission_desc")
    val commissionDesc: String?,
    @SerializedName("guarantee_db_unlimited")
    val guaranteeType: Int,
    @SerializedName("subscription_no")
    val subscriptionNo: Int
)
