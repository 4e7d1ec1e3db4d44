package com.rendania.partners.model

import y5.b_2

/**
 * requireAuthForProfileImage is held as a String, not a Boolean, so callers compare text.
 */
data class Sender(
    @field:b_2("require_auth_for_profile_image")
    val requireAuthForProfileImage: String,
    @field:b_2("profile_url")
    val profileUrl: String,
    val name: String,
    val id: String,
)
