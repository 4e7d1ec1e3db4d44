package activity.contract

import android.content.Intent
import androidx.activity.ComponentActivity
import result.EmitContinuation

/**
 * Input and result are untyped, so each subclass must cast its input and callers must cast the
 * parsed result themselves.
 */
abstract class ActivityContract {
    /**
     * Create an intent for the given input.
     */
    abstract fun createIntent(context: ComponentActivity, input: Any?): Intent

    /**
     * Convert the result code and intent into a result.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    /**
     * Result available without running an activity; null by default.
     */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: Any?
    ): EmitContinuation? = null
}
