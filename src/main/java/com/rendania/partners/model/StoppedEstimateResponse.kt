package com.rendania.partners.model

import com.rendania.partners.data.Estimate
import y5.b_2

/**
 * An empty estimates list is allowed, but a null list cannot be held.
 */
data class StoppedEstimateResponse(
    @field:b_2("list") val estimates: List<Estimate>
)
