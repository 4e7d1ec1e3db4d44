package app.units

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.permission.MediaPickerCallback
import com.rendania.partners.R
import com.rendania.partners.util.permission.PermissionActivity
import permission.ContextHolder

/**
 * Builder of one runtime-permission request (PermissionHelper's builder). title and message are the
 * texts shown when a permission is denied; request() asks through PermissionActivity and reports to
 * listener.
 */
class AutoResender {
    var context: Context = ContextHolder.appContext
    @JvmField var permissions: Array<String> = arrayOf()
    @JvmField var title: String = ""
    @JvmField var message: String = ""
    var listener: MediaPickerCallback? = null

    fun setPermissions(vararg permissions: String) {
        this.permissions = arrayOf(*permissions)
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setMessage(resId: Int) {
        this.message = context.getString(resId)
    }

    fun setResultListener(listener: MediaPickerCallback) {
        this.listener = listener
    }

    /** The denied dialog's title is the app's permission title. */
    fun applyDefaults() {
        title = context.getString(R.string.dialog_title_permission)
    }

    /** With every permission granted already, the listener is told at once and nothing is shown. */
    fun request() {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            listener?.onPermissionGranted()
            return
        }
        PermissionActivity.listener = listener
        context.startActivity(
            Intent(context, PermissionActivity::class.java)
                .putExtra("permissions", denied.toTypedArray())
                .putExtra("deny_title", title)
                .putExtra("deny_message", message)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
