package com.rendania.partners.model

import y5.b_2

/**
 * No defaults here; id, name and pushTemplate are all required.
 */
data class Recipient(
    val id: String,
    val name: String,
    @b_2("push_template")
    val pushTemplate: String
)
