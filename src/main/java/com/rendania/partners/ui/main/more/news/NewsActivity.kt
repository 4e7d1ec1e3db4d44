/*
 * Shows the news screen in Compose and logs a Firebase screen view each time it resumes; the deep
 * link, push and refresh hooks do nothing.
 */
package com.rendania.partners.ui.main.more.news

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.activity.compose.setContent
import base.BaseActivity
import com.bumptech.glide.b_2
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import news.NewsContent

@AndroidEntryPoint
class NewsActivity : BaseActivity() {

    override fun handleIntent(intent: android.content.Intent) {
    }

    override fun onDeepLink(link: com.rendania.partners.model.DeepLink) = Unit

    override fun onPushMessage(message: com.rendania.partners.model.PushMessage) = Unit

    override fun onRefresh() = Unit

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        b_2.H(this)
        setContent { NewsContent() }
    }

    override fun onResume() {
        super.onResume()

        // Logged in onResume rather than onCreate, so returning to this screen counts as a new
        // view. The fixed label is sent with the activity's simple class name.
        AnalyticsLogger.logScreenView(
            FirebaseAnalytics.getInstance(this),
            AnalyticsLogger.screenViewParams(
                "\uC608\uC2DC\u0020\uB274\uC2A4\u0020\uD654\uBA74",
                this::class.java.simpleName
            )
        )
    }
}
