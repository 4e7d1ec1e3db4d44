/*
 * CommonDialogFragment click handler: mode 0 cancels cancelTask if set, then dismisses only while
 * the fragment is added; other modes call onConfirm.
 */
package ui.dialogs

import android.view.View

class DialogClickListener(private val owner: CommonDialogFragment, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                owner.cancelTask?.cancel()
                if (owner.isAdded) {
                    owner.dismissAllowingStateLoss()
                }
            }
            else -> owner.listener?.onConfirm()
        }
    }
}
