/*
 * Hosts the contract information Compose screen and reports RESULT_OK to its caller whenever the
 * user leaves through back. An injection listener is registered at construction, and onCreate
 * draws the content. onResume logs a screen view, and the back path clears the cache directory
 * before finishing.
 */
package com.rendania.partners.ui.detail.contract

import analytics.AnalyticsLogger
import android.os.Bundle
import android.content.Intent
import app.viewer.ActivityInjectionListener
import base.BaseActivity
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.album.ContractInformationContent
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import app.util2.AppUtils.clearCacheDir

@AndroidEntryPoint
class ContractInformationActivity : BaseActivity() {
    @JvmField val contractViewModel = viewModels<ContractInformationViewModel>()

    /** Set once the activity component has been looked up (ActivityInjectionListener kind 5). */
    @JvmField var injected = false

    /**
     * Registered in init because context-available listeners fire while the activity is being
     * created, before onCreate's body runs, so a listener added later would miss that moment.
     */
    init {
        addOnContextAvailableListener(ActivityInjectionListener(this, 5))
    }

    override fun handleIntent(intent: Intent) {}

    override fun onPushMessage(message: PushMessage) {}

    override fun onDeepLink(link: DeepLink) {}

    override fun onBackPressed() {
        // The cache is cleared before the result is set and the activity finishes, so every back
        // exit leaves it emptied.
        clearCacheDir()
        setResult(RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.bumptech.glide.b_2.H(this)
        // The in-screen back button goes through onBackPressed, so it also clears the cache and
        // sets the result.
        setContent {
            ContractInformationContent(this@ContractInformationActivity, 2)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen logs another screen view.
        val analytics = FirebaseAnalytics.getInstance(this)
        AnalyticsLogger.logScreenView(
            analytics,
            AnalyticsLogger.screenViewParams("계약 정보" + " 화면", javaClass.simpleName)
        )
    }
}
