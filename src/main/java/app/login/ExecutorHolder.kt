package app.login

import android.webkit.JsResult
import app.picker.DialogCallback
import com.rendania.partners.ui.login.WebviewActivity

/**
 * A callback holder chosen by kind; owner is what the kind acts on. Kind 4 is the Channel Talk
 * listener holder MainViewModel installs (owner is the view model): the plugin stand-in raises no
 * events, so it has nothing to do yet. Kind 0 is the web page's file chooser (owner is the main
 * WebviewChromeClient); kind 1 answers a page's alert or confirm (owner is its JsResult).
 */
class ExecutorHolder(val kind: Int, val owner: Any?) : DialogCallback {

    /** Kind 0: the attach popup gave up (a permission was denied), so the chooser gets null. */
    fun cancel() {
        if (kind == 0) {
            val activity = (owner as WebviewChromeClient).host as WebviewActivity
            activity.filePathCallback?.onReceiveValue(null)
            activity.filePathCallback = null
        }
    }

    override fun onConfirm() {
        if (kind == 1) (owner as JsResult).cancel()
    }

    override fun onDecline() {
        if (kind == 1) (owner as JsResult).confirm()
    }

    override fun onDismissRequest() {
        if (kind == 1) (owner as JsResult).cancel()
    }
}
