package reporting

import android.util.Log

/** Where AppUtils.xor reports a payload it can't decode before returning null. */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) {
        Log.w("ErrorReporter", e)
    }
}
