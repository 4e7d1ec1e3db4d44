package app.settings2

/**
 * Outcome of a password change (AccountActions kind 0): the server's message, where it came from
 * (1 the server's answer, 3 a failed call) and whether the password was changed.
 */
data class PasswordChangeResult(
    val message: String,
    val code: Int,
    val isSuccessful: Boolean,
)
