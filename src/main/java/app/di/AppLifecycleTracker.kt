/*
 * Tracks whether any of the app's activities is visible by counting started activities. The first
 * start sets Foreground, the last stop sets Background, and the other callbacks do nothing.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle

object AppLifecycleTracker: Application.ActivityLifecycleCallbacks{

    /**
     * Overwritten from the "use_actual_measure" remote value after a successful fetch.
     */
    var useActualMeasure: Boolean = false
    /**
     * Replaced by the "latest_version" remote value after a successful fetch.
     */
    var sdkVersion: String = "5.6.0"
    var state = AppState.Background
    var startedActivityCount = 0

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        if(startedActivityCount == 1){
            state = AppState.Foreground
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if(startedActivityCount==0){
            state = AppState.Background
        }
    }


    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
