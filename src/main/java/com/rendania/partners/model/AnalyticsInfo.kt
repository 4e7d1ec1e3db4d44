package com.rendania.partners.model

/**
 * 분석정보.
 */
data class AnalyticsInfo(
    val typeName: String,
    val typeCode: Int = 0,

    val eventName: String,
)
