/*
 * Writes the soft keyboard state into a shared state on every global layout. The keyboard height
 * is the root view's height minus the bottom of the window's visible frame. It counts only above
 * 15% of the root height: with a 2000 px root and a frame ending at 1200, 800 exceeds 300. Tag 0
 * stores ChatErrorHandler.Opened or Closed, while any other tag stores the height or 0, so readers
 * must match the tag.
 */
package app.chat

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.derived.MutableState

// Classes: KeyboardLayoutListener
class KeyboardLayoutListener(
    val view: View,
    val state: MutableState<Any?>,
    private val tag: Int,
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (tag) {
            0 -> {
                val droid: Rect = Rect()
                view.getWindowVisibleDisplayFrame(droid)
                val height = view.rootView.height
                val keypadHeight = height - droid.bottom
                state.value =
                    when {
                        keypadHeight > 0.15 * height -> ChatErrorHandler.Opened
                        else -> ChatErrorHandler.Closed
                    }
            }
            else -> {
                val droid: Rect = Rect()
                view.getWindowVisibleDisplayFrame(droid)
                val height = view.rootView.height
                val keypadHeight = height - droid.bottom
                state.value =
                    when {
                        keypadHeight > 0.15 * height -> keypadHeight
                        else -> 0
                    }
            }
        }
    }
}
