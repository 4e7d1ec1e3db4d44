/*
 * Wraps finishing the given activity as a no-argument function; every kind value finishes it.
 */
package app.notification.screen

import com.rendania.partners.ui.main.notification.NotificationActivity

class FinishActivityLambda(private val activity: NotificationActivity, private val kind: Int) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> activity.finish()
            else -> activity.finish()
        }
    }
}
