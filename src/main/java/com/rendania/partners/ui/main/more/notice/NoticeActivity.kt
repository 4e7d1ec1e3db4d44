/*
 * Shows the notice screen in Compose and records a Firebase screen view on every resume; the
 * intent, deep link, push and refresh hooks are left empty.
 */
package com.rendania.partners.ui.main.more.notice

import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import notice.NoticeScreenContent

@AndroidEntryPoint
class NoticeActivity : BaseActivity() {

    override fun handleIntent(intent: Intent) {
    }

    override fun onDeepLink(link: com.rendania.partners.model.DeepLink) = Unit

    override fun onPushMessage(message: com.rendania.partners.model.PushMessage) = Unit

    override fun onRefresh() = Unit

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContent { NoticeScreenContent() }
    }

    override fun onResume() {
        super.onResume()

        // Logging on resume counts each return to this screen as a new view, tagged with a fixed
        // label and this activity's simple class name.
        AnalyticsLogger.logScreenView(
            FirebaseAnalytics.getInstance(this),
            AnalyticsLogger.screenViewParams(
                "\uACF5\uC9C0\u0020\uC0AC\uD56D\u0020\uD654\uBA74",
                this::class.java.simpleName
            )
        )
    }
}
