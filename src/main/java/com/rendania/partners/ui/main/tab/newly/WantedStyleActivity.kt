package com.rendania.partners.ui.main.tab.newly

import analytics.logScreenView
import analytics.screenViewBundle
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import base.ChatErrorHandler
import callback.ActionHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.rendania.partners.R
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WantedStyleActivity: ChatErrorHandler() {

    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    private val backPressedCallback = ActionHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Both taps go through the dispatcher, so the registered back callback handles them
            // the same way as the system back.
            WantedStyleScreen(onBackTap = {
                onBackPressedDispatcher.onBackPressed()
            }, onClosePressed = {
                onBackPressedDispatcher.onBackPressed()
            })
        }
    }

    /**
     * Logged in onResume, so a view is recorded each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // 화면 이동 통계 정보를 보낸다.
        logScreenView(
            firebaseAnalytics,
            screenViewBundle(getString(R.string.market_wanted) + " 화면", WantedStyleActivity::class.java.simpleName)
        )
    }

    override fun setupBackPressed() {
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Deep links, push messages and intents are ignored on this screen.
     */
    override fun handleDeepLink(link: DeepLink) {

    }

    override fun handlePushMessage(message: PushMessage) {

    }

    override fun handleIntent(intent: Intent) {

    }
}
