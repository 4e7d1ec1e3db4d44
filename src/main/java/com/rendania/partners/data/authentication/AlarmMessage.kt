package com.rendania.partners.data.authentication

import y5.b_2

/**
 * msgText is never null; it falls back to an empty string.
 */
data class AlarmMessage(
    @b_2("msg_text")
    val msgText: String = ""
)
