/*
 * Holds one request's settings; Gson maps three snake_case JSON keys onto camelCase properties,
 * and the other fields keep their own names.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

data class HybridApi(
    val requestType: String,
    val callback: String,
    @SerializedName("account_type") val accountType: String,
    val url: String,
    val action: String,
    @SerializedName("parent_category_code") val parentCategoryCode: String,
    @SerializedName("category_code") val categoryCode: String,
    val title: String
)
