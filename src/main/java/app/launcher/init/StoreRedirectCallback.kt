/*
 * On confirm, opens the given store intent and closes the launcher activity. Variants 0 and 1 and
 * any other value all do the same thing.
 */
package app.launcher.init

import android.content.Intent
import com.rendania.partners.ui.LauncherActivity
import ui.dialogs.DismissListener

internal class StoreRedirectCallback(
    val activity: LauncherActivity,
    val googleStoreIntent: Intent,
    val variant: Int
) : DismissListener {

    override fun onConfirm() {
        when (variant) {
            0 -> {
                activity.startActivity(googleStoreIntent)
                activity.finish()
            }
            1 -> {
                activity.startActivity(googleStoreIntent)
                activity.finish()
            }
            else -> {
                activity.startActivity(googleStoreIntent)
                activity.finish()
            }
        }
    }
}
