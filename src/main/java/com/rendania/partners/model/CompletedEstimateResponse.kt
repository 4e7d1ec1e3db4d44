/*
 * Gson response that maps the JSON "list" array onto a list of Estimate objects.
 */
package com.rendania.partners.model

import com.rendania.partners.data.Estimate

import com.google.gson.annotations.SerializedName

data class CompletedEstimateResponse(
    @SerializedName("list")
    val estimates: List<Estimate>,
)
