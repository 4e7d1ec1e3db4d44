/*
 * Single-button error dialog: show hands itself to b_2.s0 with tag "error_dialog" unless state is
 * saved or it is already added, and onCreateView hides the positive button so the negative one
 * alone remains, calling the listener's onConfirm.
 */
package ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.b_2

class ErrorDialogFragment : BaseBindingDialogFragment() {

    fun show(fragmentManager: FragmentManager): BaseBindingDialogFragment {
        if (!isStateSaved) {
            if (!this.isAdded) {
                b_2.s0(this, fragmentManager, "error_dialog")
            }
        }
        return this
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called to fill binding; its return value is ignored.
        super.onCreateView(inflater, container, savedInstanceState)

        binding.apply {
            positiveButton.visibility = View.GONE
            negativeButton.setOnClickListener { listener?.onConfirm() }
        }

        return binding.root
    }
}
