/*
 * Holds an image record's file names, URLs and dates; all eight fields are required.
 */
package com.rendania.partners.data

data class EstimateImage(
    val seq: Int,
    val file_type: String,
    val image_url: String,
    val org_name: String,
    val create_date: String,
    val update_date: String,
    val file_name_org: String,
    val download_url: String,
)
