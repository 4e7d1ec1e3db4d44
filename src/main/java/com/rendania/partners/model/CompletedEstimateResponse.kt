package com.rendania.partners.model

import com.rendania.partners.data.Estimate

import json.JsonKey

/**
 * The JSON key stays "list" even if estimates is renamed.
 */
data class CompletedEstimateResponse(
    @JsonKey("list")
    val estimates: List<Estimate>,
)
