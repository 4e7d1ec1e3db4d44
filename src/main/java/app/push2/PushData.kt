/*
 * Token and provider value pair that Gson serializes under KEY_PUSH_DATA after a successful
 * registration.
 */
package app.push2

import com.google.gson.annotations.SerializedName

data class PushData(@field:SerializedName("token") val token: String,
                    @field:SerializedName("tokenType") val tokenType: String)
