/*
 * Callback that starts the given intent and then finishes the calling screen; the context must be
 * an Activity, or the cast throws.
 */
package app.login

import android.app.Activity
import android.content.Context
import android.content.Intent

class StartActivityLambda(
    private val context: Context,
    private val intent: Intent,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        val activity = context as Activity
        activity.startActivity(intent)
        activity.finish()
    }
}
