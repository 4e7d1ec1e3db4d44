/*
 * Holds the push sender's profile as Gson parses it, with requireAuthForProfileImage kept as a
 * String rather than a Boolean.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

data class Sender(
    @field:SerializedName("require_auth_for_profile_image")
    val requireAuthForProfileImage: String,
    @field:SerializedName("profile_url")
    val profileUrl: String,
    val name: String,
    val id: String,
)
