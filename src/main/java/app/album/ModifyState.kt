/*
 * Holds a modify operation's loading flag, success flag and error message.
 */
package app.album

data class ModifyState(
    val isLoading: Boolean = false,
    val success: Boolean = false,
    val error: String = ""
)
