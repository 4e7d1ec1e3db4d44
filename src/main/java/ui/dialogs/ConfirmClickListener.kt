/*
 * NoticeDialogFragment click handler: mode 0 dismisses the dialog; other modes call the listener's
 * onConfirm.
 */
package ui.dialogs

import android.view.View

class ConfirmClickListener(private val owner: NoticeDialogFragment, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> owner.dismissAllowingStateLoss()
            else -> owner.listener?.onConfirm()
        }
    }

}
