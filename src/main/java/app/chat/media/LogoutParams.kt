/*
 * Bundles a token and a device id into one immutable value.
 */
package app.chat.media

data class LogoutParams(
    val token: String,
    val deviceId: String
)
