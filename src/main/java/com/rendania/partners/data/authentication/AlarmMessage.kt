/*
 * Wraps one message text read from the JSON key msg_text, defaulting to empty.
 */
package com.rendania.partners.data.authentication

import com.google.gson.annotations.SerializedName

data class AlarmMessage(
    @SerializedName("msg_text")
    val msgText: String = ""
)
