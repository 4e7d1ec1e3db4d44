/*
 * Maps a Gson-decoded JSON payload holding an ongoing count and its list of Estimate objects.
 */
package com.rendania.partners.model

import com.rendania.partners.data.Estimate

import com.google.gson.annotations.SerializedName

data class OngoingEstimateResponse(
    @SerializedName("ongoing_count") val ongoingCount: Int,
    @SerializedName("list") val estimates: List<Estimate>
)
