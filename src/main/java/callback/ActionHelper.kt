package callback

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/** The back handler of a screen that just closes: back, and the screen's back and close taps, finish it. */
class ActionHelper(private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
