/*
 * Stands in for the coroutine builder of TedPermission (TedPermission.Builder of
 * io.github.ParkSangGwon:tedpermission-coroutine, not served here), under the name the app uses.
 * title and message are the texts of the dialog shown when a permission is denied. The request
 * itself runs in the app's PermissionActivity, the app's counterpart of TedPermission's activity.
 */
package permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.permission.MediaPickerCallback
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.rendania.partners.util.permission.PermissionActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PermissionRequest {

    /** The application context, kept by TedPermissionProvider (read when asked, as the library does). */
    val context: Context = TedPermissionProvider.context!!

    var permissions: Array<String> = emptyArray()
    var title: CharSequence? = null
    var message: CharSequence? = null

    /**
     * Asks for those of the permissions that are not granted yet and suspends until the user has
     * answered. When all are granted already, nothing is shown.
     */
    suspend fun check(): PermissionCheck {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) return PermissionCheck(denied)
        return suspendCoroutine { continuation ->
            PermissionActivity.listener = object : MediaPickerCallback {
                override fun onPermissionGranted() {
                    continuation.resume(PermissionCheck(emptyList<String>()))
                }

                override fun onPermissionDenied(deniedPermissions: List<String>) {
                    continuation.resume(PermissionCheck(deniedPermissions))
                }
            }
            context.startActivity(
                Intent(context, PermissionActivity::class.java)
                    .putExtra("permissions", denied.toTypedArray())
                    .putExtra("deny_title", title?.toString() ?: "")
                    .putExtra("deny_message", message?.toString() ?: "")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
