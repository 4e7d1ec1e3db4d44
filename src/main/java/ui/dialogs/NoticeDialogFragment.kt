/*
 * Two-button notice dialog with a transparent window background that cannot be cancelled. The
 * positive button dismisses through ConfirmClickListener mode 0, the negative one calls listener's
 * onConfirm through mode 1; no arguments are read.
 */
package ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.DualButtonBinding

class NoticeDialogFragment : DialogFragment() {

    /**
     * When null, the negative button click does nothing.
     */
    var listener: DismissListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = false // dialog 배경을 터치해도 dialog 창이 닫히지 않도록 한다.
        }

        val binding = DualButtonBinding.inflate(inflater, container, false).apply {
            positiveButton.setOnClickListener(ConfirmClickListener(owner = this@NoticeDialogFragment, mode = 0))
            negativeButton.setOnClickListener(ConfirmClickListener(owner = this@NoticeDialogFragment, mode = 1))
        }

        return binding.root
    }
}
