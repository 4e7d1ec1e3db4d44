package app.permission

import androidx.activity.result.ActivityResultCallback

// kind 0 receives the answer to PermissionActivity's permission request: first is the activity, second runs when
// nothing was denied, third gets the list of denied permissions otherwise
class SyncTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val deniedPermissions = result.filterValues { !it }.keys.toList()
        if (deniedPermissions.isEmpty()) {
            (second as () -> Unit).invoke()
        } else {
            (third as (Any?) -> Unit).invoke(deniedPermissions)
        }
    }
}
