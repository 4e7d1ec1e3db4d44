/*
 * Stands in for the Sendbird Chat SDK's internal Logger (com.sendbird.sdk:sendbird-chat, not served
 * here), under the name the app's copies of SDK code use; the members ChatManager calls.
 */
package logging

import android.util.Log

object ChatLogger {
    private const val TAG = "SendbirdChat"

    @JvmStatic
    fun notice(message: String?) {
        Log.w(TAG, message ?: "null")
    }

    @JvmStatic
    fun debug(message: String?) {
        Log.d(TAG, message ?: "null")
    }

    @JvmStatic
    fun info(message: String?) {
        Log.i(TAG, message ?: "null")
    }

    @JvmStatic
    fun warn(message: String?) {
        Log.w(TAG, message ?: "null")
    }

    @JvmStatic
    fun logException(t: Throwable?) {
        Log.e(TAG, t?.message ?: "null", t)
    }
}
