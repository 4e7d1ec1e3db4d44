/*
 * Immutable login screen state whose defaults describe an idle screen with no error and an empty
 * app.
 */
package app.login

import com.rendania.partners.data.authentication.App

data class LoginState(
    val isLoading: Boolean = false,
    val success: Boolean = false,
    val error: String = "",
    val app: App = App("", "", ""),
)
