/*
 * Gson model of a user. The JSON key userId fills id, and each field defaults to an empty string.
 */
package com.rendania.partners.model

import com.google.gson.annotations.SerializedName

data class User (
    @SerializedName("userId")
    val id :  String = "",

    val name: String = "",

    val phoneNo: String = ""

)
