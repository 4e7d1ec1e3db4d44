/*
 * Binds the service-info JSON response to Kotlin types through Gson, with @SerializedName mapping
 * snake_case keys to these names and nested lists holding the related records.
 */
package com.rendania.partners.data.serviceinfo

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so readers must null-check; the three var fields can be reassigned
 * after parsing.
 */
data class ServiceRes(
    @SerializedName("url_info")
    val urlInfo: UrlInfo?,
    @SerializedName("category_info")
    val categories: List<Category>? = emptyList(),
    @SerializedName("interior_product_info")
    val interiors: List<Interior>? = emptyList(),
    @SerializedName("promotion_info")
    val promotions: List<Promotion>? = emptyList(),

    @SerializedName("person_agree")
    var isAgreeGps: String? = "N",
    @SerializedName("person_agree_privacy")
    var isAgreePrivacy: String? = "N",
    @SerializedName("agree_url")
    val gpsAgreeUrl: String? = "",
    @SerializedName("manual_info")
    val manualGuide: String? = "",
    @SerializedName("guarantee_db_type")
    val guarantees: List<Guarantee>? = emptyList(),
    @SerializedName("channeltalk_use")
    var useChannelTalk: Int? = 0,
    @SerializedName("estimate_price_list")
    val estimatePrices: List<EstimatePrice>? = emptyList(),
)
