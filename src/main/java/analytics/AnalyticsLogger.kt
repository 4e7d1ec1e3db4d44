package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase Analytics calls of the app's screens. A screen view is the "screen_view" event with the
 * screen's name and class.
 */
object AnalyticsLogger {

    @JvmStatic
    fun screenViewParams(screenName: String, screenClass: String): Bundle = Bundle().apply {
        putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
    }

    @JvmStatic
    fun buildScreenEvent(screenName: String, screenClass: String): Bundle = screenViewParams(screenName, screenClass)

    @JvmStatic
    fun logScreenView(analytics: FirebaseAnalytics, params: Bundle) {
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    @JvmStatic
    fun logEvent(analytics: FirebaseAnalytics, params: Bundle) = logScreenView(analytics, params)

    /** An event with no parameters, named by the caller. */
    @JvmStatic
    fun log(context: Context, eventName: String) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, null)
    }

    @JvmStatic
    fun logEvent(context: Context, eventName: String) = log(context, eventName)
}
