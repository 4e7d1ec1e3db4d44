/*
 * Starts a login by putting the view model into a loading state and reading the saved "token"
 * property. If that value is blank, it deletes the Firebase messaging token, requests a new one,
 * saves it and then logs in. Otherwise it logs in right away. Both paths collect
 * `authRepository.flow` in `viewModelScope` and hand each result to `handleLoginResult`. Any
 * failure along the token path sets an error `LoginState`.
 */
package app.login

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.rendania.partners.data.LoginInfo
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.ui.login.LoginViewModel
import kotlinx.coroutines.launch

internal suspend fun LoginViewModel.autoLoginCheck(context: Context, loginInfo: LoginInfo) {
    loginState.value = LoginState(isLoading = true)

    val id = PartnersDBApiHelper.getProperties("token", "")!!

    if (id.isBlank() || id.isEmpty()) {
        // Stores a freshly issued token and logs in with it, or reports a retry message
        val onToken: (String) -> Unit = { token ->
            if (token.isNotEmpty() && !token.isBlank()) {
                PartnersDBApiHelper.setProperties("token", token)
                // The Firebase listener callback is not a coroutine, so the flow collection is
                // launched in `viewModelScope` and ends when the view model is cleared.
                viewModelScope.launch {
                    authRepository.flow(Pair(context, loginInfo)).collect { resource ->
                        handleLoginResult(resource)
                    }
                }
            } else {
                loginState.value = LoginState(error = "다시 시도해주세요.")
            }
        }
        // No usable stored token: drop the current FCM token before requesting a new one
        firebaseMessaging.deleteToken().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // If fetching fails, an empty string is passed, so `onToken` reaches its error
                // branch.
                firebaseMessaging.getToken()
                    .addOnSuccessListener { token -> onToken(token) }
                    .addOnFailureListener { onToken("") }
            } else {
                loginState.value = LoginState(error = "다시 시도해주세요.")
            }
        }
    } else {
        // A stored token skips the Firebase round trip entirely.
        viewModelScope.launch {
            authRepository.flow(Pair(context, loginInfo)).collect { resource ->
                handleLoginResult(resource)
            }
        }
    }
}
