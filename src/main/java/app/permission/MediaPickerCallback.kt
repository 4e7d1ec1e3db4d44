package app.permission

/**
 * Answer of a runtime-permission request made through PermissionActivity (PermissionActivity.listener).
 */
interface MediaPickerCallback {
    fun onPermissionGranted()

    fun onPermissionDenied(deniedPermissions: List<String>)
}
