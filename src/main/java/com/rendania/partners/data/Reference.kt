/*
 * Estimate entry of text content; its view type defaults to 5.
 */
package com.rendania.partners.data

data class Reference(
    val content: String,
    override val viewType: Int = 5
) : EstimateType
