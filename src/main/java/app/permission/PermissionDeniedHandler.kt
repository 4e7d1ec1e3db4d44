/*
 * Handles two outcomes of a permission request for PermissionActivity: a dialog after denial, and
 * a recheck once the user returns from the settings screen.
 */
package app.permission

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import com.rendania.partners.R
import com.rendania.partners.util.permission.PermissionActivity

// kind 0 shows the denial dialog for the denied permissions; any other kind handles the settings screen result
class PermissionDeniedHandler(
    private val activity: PermissionActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 must be invoked with the denied permission names as a list.
                val list = p1 as List<String>
                val title = activity.denyTitle
                val message = activity.denyMessage
                // Cancel reports the same denied list to the listener, if one is set, and then
                // closes the activity.
                val cancelAction = { PermissionActivity.listener?.onPermissionDenied(list); activity.finish() }
                val settingsAction = PermissionSettingsAction(activity, 1)
                val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setNegativeButton(R.string.text_cancel, DialogButtonListener(cancelAction, 0))
                    .setPositiveButton(R.string.text_go_settings, DialogButtonListener(settingsAction, 1))
                builder.show()
            }
            else -> {
                val result = p1 as ActivityResult
                // The settings screen's result is not inspected; the permissions are checked again
                // instead.
                activity.checkPermissions(true)
            }
        }
    }
}
