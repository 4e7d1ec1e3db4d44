/*
 * Result state of a password-change request: whether it is in progress, whether it succeeded, and
 * the error text.
 */
package app.settings2

data class ChangePasswordUiState(
    val isLoading: Boolean,
    val success: Boolean,
    val error: String
)
