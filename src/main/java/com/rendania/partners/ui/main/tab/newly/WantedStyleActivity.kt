/*
 * Shows the WantedStyleScreen composable, sends both its back and close taps through the
 * back-pressed dispatcher, and logs a Firebase screen view on every resume. The analytics field is
 * set when the context becomes available during creation, before onResume reads it.
 */
package com.rendania.partners.ui.main.tab.newly

import analytics.AnalyticsLogger.logScreenView
import analytics.AnalyticsLogger.screenViewParams
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import callback.ActionHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.rendania.partners.R
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WantedStyleActivity: BaseActivity() {

    /**
     * Reading it before inject() has run throws, since it is lateinit.
     */
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    private val backPressedCallback = ActionHelper(this)

    init {
        addOnContextAvailableListener { inject() }
    }

    /** Sets the injected field; the Hilt component has no member injector for this screen. */
    override fun inject() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering ActionHelper with this activity as lifecycle owner lets both taps in the
        // content reach it through the dispatcher while it is enabled.
        setupBackPressed()
        setContent {
            WantedStyleScreen(onBackTap = {
                onBackPressedDispatcher.onBackPressed()
            }, onClosePressed = {
                onBackPressedDispatcher.onBackPressed()
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // 화면 이동 통계 정보를 보낸다.
        logScreenView(
            firebaseAnalytics,
            screenViewParams(getString(R.string.market_wanted) + " 화면", WantedStyleActivity::class.java.simpleName)
        )
    }

    fun setupBackPressed() {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Deep links, push messages and intents are ignored on this screen.
     */
    override fun onDeepLink(link: DeepLink) {

    }

    override fun onPushMessage(message: PushMessage) {

    }

    override fun handleIntent(intent: Intent) {

    }
}
