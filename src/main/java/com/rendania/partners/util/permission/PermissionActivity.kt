/*
 * Checks a list of permissions from an untouchable activity. On creation it reads the permissions
 * and deny texts from saved state or the intent, then calls checkPermissions(false), which
 * requests any that are not granted through permissionLauncher. The request result goes to a
 * SyncTask built from this activity, and outcomes reach the static listener before the activity
 * finishes.
 */
package com.rendania.partners.util.permission

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.permission.MediaPickerCallback
import permission.NumberFormatValidator
import app.permission.PermissionDeniedHandler
import app.permission.PermissionSettingsAction
import app.permission.SyncTask

class PermissionActivity : AppCompatActivity() {

    lateinit var permissions: Array<String>
    var denyTitle = ""
    var denyMessage = ""

    /**
     * Both launchers are registered as property initializers, before onCreate, because the
     * Activity Result API requires registration before the activity starts.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        NumberFormatValidator(0, PermissionDeniedHandler(this, 1))
    )

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), SyncTask(this,
            PermissionSettingsAction(this, 0),
        PermissionDeniedHandler(this, 0), 0
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touches pass through this window instead of being consumed by it.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // Saved state takes priority over intent extras so the values survive recreation, and
        // absent keys default to empty values.
        savedInstanceState?.let {
            permissions = it.getStringArray("permissions") ?: arrayOf()
            denyTitle = it.getString("deny_title") ?: ""
            denyMessage = it.getString("deny_message") ?: ""
        } ?: run {
            permissions = intent.getStringArrayExtra("permissions") ?: arrayOf()
            denyTitle = intent.getStringExtra("deny_title") ?: ""
            denyMessage = intent.getStringExtra("deny_message") ?: ""
        }
        checkPermissions(false)


    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArray("permissions", permissions)
        outState.putString("deny_title", denyTitle)
        outState.putString("deny_message", denyMessage)
    }

    /**
     * When check is false, denied permissions are requested; when it is true, they are reported as
     * denied. For example, with [CAMERA, RECORD_AUDIO] and only CAMERA granted, the denied list is
     * [RECORD_AUDIO], while an empty permissions array counts as all granted.
     */
    fun checkPermissions(check:Boolean){
        val deniedPermissions = permissions.filterNot {
            ContextCompat.checkSelfPermission(this,it) == PackageManager.PERMISSION_GRANTED
        }

        when {
            deniedPermissions.isEmpty() -> {
                // A null listener skips the report, but the activity still finishes.
                listener?.onPermissionGranted()
                finish()
            }
            check -> {
                listener?.onPermissionDenied(deniedPermissions)
                finish()
            }
            else -> {
                permissionLauncher.launch(deniedPermissions.toTypedArray())
            }
        }
    }

    companion object {
        /**
         * The listener is static, so every instance shares it, and it must be set before launch.
         */
        @JvmField
        var listener: MediaPickerCallback? = null
    }

}
