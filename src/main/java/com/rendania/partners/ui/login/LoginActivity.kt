/*
 * Shows the login Compose screen and runs component injection once through a context-available
 * listener, and it reacts to no intents, push messages, deep links or menu events.
 */
package com.rendania.partners.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import login.LoginInjector

class LoginActivity : BaseActivity() {

    /**
     * The four BaseActivity overrides have empty bodies, so these callbacks do nothing on this
     * screen.
     */
    override fun handleIntent(intent: Intent) {
    }

    override fun logMenuEvents() {
    }

    override fun onPushMessage(message: PushMessage) {
    }

    override fun onDeepLink(link: DeepLink) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LoginContent()
        }
    }

    var injected = false

    init {
        addOnContextAvailableListener {
            // Fires during super.onCreate, so injection has finished before setContent runs.
            inject()
        }
    }

    override fun inject() {
        // Guard keeps injection to one run per instance. The cast throws ClassCastException if
        // generatedComponent() returns something other than a LoginInjector.
        if (injected) {
            return
        }

        injected = true
        generatedComponent() as LoginInjector
    }
}
