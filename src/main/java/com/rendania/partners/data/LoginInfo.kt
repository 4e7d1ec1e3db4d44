/*
 * Gson writes id under the JSON key account and accountType as account_type; name defaults to
 * empty.
 */
package com.rendania.partners.data

import com.google.gson.annotations.SerializedName

data class LoginInfo(@SerializedName("account_type") val accountType: Int,
                     val name: String = "",
                     @SerializedName("account") val id: String,
                     val password: String)
