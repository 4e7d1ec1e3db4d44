/*
 * Holds login-screen state for Compose, namely the deep-link URL taken from saved state and a
 * LoginState exposed under two names, and forwards login results to LoginFlowCollector.
 */
package com.rendania.partners.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.firebase.messaging.FirebaseMessaging
import app.chat.media.AppSessionJob
import app.chat.media.LauncherTask
import app.chat.media.RepositoryProducer
import app.login.LoginFlowCollector
import app.login.LoginState

class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    val firebaseMessaging: FirebaseMessaging,
    val authRepository: RepositoryProducer,
    val pushRepository:RepositoryProducer,
    val loginApi: AppSessionJob,
    val tokenStore: AppSessionJob,
    val analyticsTracker: AppSessionJob,
    val networkMonitor: LauncherTask,
    val configSource: LauncherTask,
) : ViewModel() {

    val deepLinkUrl = mutableStateOf("")
    val loginState = mutableStateOf(LoginState())
    /**
     * This is the same MutableState object as loginState, so a write through either name is seen
     * through both.
     */
    val stateFlow: MutableState<LoginState> = loginState

    init {
        // A missing "url" key leaves deepLinkUrl as the empty string.
        savedStateHandle.get<String>("url")?.let {
            deepLinkUrl.value = it
        }

    }

    /** A login result goes to the login-mode collector, which stores the session and authenticates. */
    suspend fun handleLoginResult(resource: Result<*>) {
        // A new collector is built for every call.
        LoginFlowCollector(this, 1).emit(resource)
    }


}
