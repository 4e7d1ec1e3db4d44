/*
 * Collects the launcher view model's UI events while the activity is at least STARTED, restarting
 * collection each time it comes back to that state. Each event becomes a dialog, a switch to
 * another activity, or a finish. Dialogs get a LauncherCallback or StoreRedirectCallback whose
 * variant number decides what confirming does. The call suspends until the lifecycle is destroyed.
 */
package app.launcher.init

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.rendania.partners.R
import com.rendania.partners.data.EmergencyNotice
import com.rendania.partners.ui.LauncherActivity
import com.rendania.partners.ui.main.MainActivity
import ui.dialogs.MessageDialog

internal suspend fun repeatOnStarted(activity: LauncherActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.viewModel.uiState.collect { event ->
            val googleStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            when (event.state) {
                LauncherState.NOTICE -> {
                    event.data<EmergencyNotice> {
                        // The variant 0 callback closes the activity on confirm, so a shown notice
                        // ends the launch.
                        if (it.isShow) MessageDialog(activity, message = it.contents, title = it.title, onDismiss = LauncherCallback(activity, 0)).showDialog()
                    }
                }

                LauncherState.DIALOG -> {
                    // True (guide not yet marked N) shows guide_permission2 with variant 1, which
                    // only closes. False shows guide_permission3 with variant 2, which runs the
                    // permission requests.
                    event.data<Boolean> {
                        if (it) {
                            MessageDialog(activity, message = activity.getString(R.string.guide_permission2), title = activity.getString(R.string.permission), icon = R.drawable.ic_baseline_block_24, onDismiss = LauncherCallback(activity, 1)).showDialog()
                        } else {
                            MessageDialog(activity, message = activity.getString(R.string.guide_permission3), title = activity.getString(R.string.permission), icon = R.drawable.ic_baseline_block_24, onDismiss = LauncherCallback(activity, 2)).showDialog()
                        }
                    }
                }

                LauncherState.MAIN -> {
                    // Launch extras are copied so deep-link data reaches MainActivity; setPackage
                    // keeps the intent inside this app, and the launcher then closes.
                    activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                        setPackage(activity.packageName)
                        activity.intent.extras?.let { this.putExtras(it) }
                    })
                    activity.finish()
                }

                LauncherState.LOGIN -> {
                    // The same extras copy and package restriction apply here, so the login screen
                    // receives the original launch data.
                    activity.startActivity(Intent(activity, com.rendania.partners.ui.login.LoginActivity::class.java).apply {
                        setPackage(activity.packageName)
                        activity.intent.extras?.let { this.putExtras(it) }
                    })
                    activity.finish()
                }

                LauncherState.PLAYSTORE -> {
                    // Both store dialogs open the store page on confirm and close the launcher;
                    // the variant number does not change that.
                    MessageDialog(activity, R.string.message_need_update, R.string.go_playstore, onDismiss = StoreRedirectCallback(activity, googleStoreIntent, 0)).showDialog()
                }

                LauncherState.PLAYSTORE_DEMO -> {
                    MessageDialog(activity, R.string.go_google_playstore, R.string.msg_playstore_demo, onDismiss = StoreRedirectCallback(activity, googleStoreIntent, 1)).showDialog()
                }

                // Loading shows nothing and keeps collecting.
                LauncherState.LOADING -> {
                }

                LauncherState.FAILURE -> {
                    event.data<String> {
                        // Shows the failure text, and no dismiss callback is passed here.
                        MessageDialog(activity, message = it).showDialog()
                    }
                }

                // FINISHING and any unlisted state both just close the launcher.
                LauncherState.FINISHING -> {
                    activity.finish()
                }

                else -> activity.finish()
            }
        }
    }
}
