/*
 * Recipient record where Gson reads the push_template JSON key into pushTemplate.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

data class Recipient(
    val id: String,
    val name: String,
    @SerializedName("push_template")
    val pushTemplate: String
)
