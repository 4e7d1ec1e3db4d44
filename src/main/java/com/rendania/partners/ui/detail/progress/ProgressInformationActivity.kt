/*
 * Shows the progress-information Compose screen and logs a screen-view event with a fixed screen
 * label and the class's simple name.
 */
package com.rendania.partners.ui.detail.progress

import analytics.AnalyticsLogger
import android.os.Bundle
import androidx.activity.compose.setContent
import com.bumptech.glide.b_2
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.appcompat.app.AppCompatActivity

class ProgressInformationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b_2.H(this)

        setContent {
            ProgressContent()
        }
    }

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // This runs on every resume, so coming back from another activity logs the view again.
        AnalyticsLogger.logEvent(firebaseAnalytics, AnalyticsLogger.screenViewParams("진행 정보 화면", this.javaClass.simpleName))
    }

}
