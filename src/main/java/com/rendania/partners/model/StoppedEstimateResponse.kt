/*
 * Wraps the stopped estimates a response returns, which Gson reads from the JSON key list into
 * estimates.
 */
package com.rendania.partners.model

import com.rendania.partners.data.Estimate
import com.google.gson.annotations.SerializedName

data class StoppedEstimateResponse(
    @field:SerializedName("list") val estimates: List<Estimate>
)
