/*
 * Outcome of a permission request: whether it was granted and which permissions were denied.
 */
package app.permission

data class PermissionResult(
    val isGranted: Boolean,
    val deniedPermissions: MutableList<String>
)
