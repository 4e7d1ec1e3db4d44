/*
 * Stands in for the Android 12+ (API 31) implementation of androidx.core.splashscreen.SplashScreen
 * (its private Impl31; core-splashscreen is not in the build). The implementation for older
 * versions is in the first commit as app.util5.ThemedDialogHelper; this one takes its steps
 * unchanged: applyThemeAttributes reads the splash attributes of the theme and applies the
 * post-splash theme, attachBackground lays the splash background and icon over the content.
 */
package splash

import android.app.Activity
import app.util5.ThemedDialogHelper

class SplashHelper(activity: Activity) : ThemedDialogHelper(activity)
