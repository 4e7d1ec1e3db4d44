/*
 * Bundles a wanted comment, requested style images, concepts and style items into one EstimateType
 * item whose viewType defaults to 4.
 */
package com.rendania.partners.data

import com.rendania.partners.http.json.JSEstimateImage
import com.rendania.partners.http.json.JSInterior

data class WantedStyle(
    val wantedComment: String,
    val requestStyleImages: List<JSEstimateImage>,
    val concepts: List<JSInterior>,
    val styleItems: List<StyleItem>,
    override val viewType: Int = 4
) : EstimateType
