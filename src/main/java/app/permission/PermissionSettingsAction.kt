/*
 * Dialog-button actions for PermissionActivity: finish with a grant notice, or send the user to
 * this app's system settings page.
 */
package app.permission

import android.content.Intent
import android.net.Uri
import com.rendania.partners.util.permission.PermissionActivity

// kind 0 notifies the listener and closes the activity; any other kind opens the app's settings screen
class PermissionSettingsAction(
    private val activity: PermissionActivity,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val listener = PermissionActivity.listener
                if (listener != null) {
                    listener.onPermissionGranted()
                }
                // The activity finishes even when no listener is registered.
                activity.finish()
            }
            else -> {
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse(arrayOf("package:", activity.getPackageName()).joinToString(""))
                // It is launched through settingsLauncher, so the return from settings is
                // delivered to that launcher's registered callback.
                activity.settingsLauncher.launch(intent)
            }
        }
    }
}
