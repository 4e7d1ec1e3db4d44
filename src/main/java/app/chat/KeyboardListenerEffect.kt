/*
 * Each call registers a new KeyboardLayoutListener on the view's tree observer and returns a
 * ListenerDisposable holding the view and that listener. The argument is ignored. Tag 0 passes 0
 * on, and every other tag uses listener tag 1.
 */
package app.chat

import android.view.View
import app.derived.MutableState

// Classes: KeyboardListenerEffect
class KeyboardListenerEffect(
    val view: View,
    val state: MutableState<Any?>,
    private val tag: Int,
) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val item: KeyboardLayoutListener =
                    KeyboardLayoutListener(view = view, state = state, tag = 0)
                view.viewTreeObserver.addOnGlobalLayoutListener(item)

                return ListenerDisposable(view, item, 0)

            }
            else -> {
                val item: KeyboardLayoutListener =
                    KeyboardLayoutListener(view = view, state = state, tag = 1)
                view.viewTreeObserver.addOnGlobalLayoutListener(item)

                return ListenerDisposable(view, item, 1)

            }
        }
    }
}
