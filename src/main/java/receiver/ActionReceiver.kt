package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.base.BaseActivity2

/**
 * Local broadcast receiver of a screen; [kind] tells which screen type [target] is. Kind 6 is the
 * BaseActivity2 screens' receiver of BaseActivity2.createActionIntent(): the intent goes to the
 * screen's onNewIntentBase.
 */
class ActionReceiver(val kind: Int, val target: Any) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 6) {
            (target as BaseActivity2).onNewIntentBase(intent)
        }
    }
}
