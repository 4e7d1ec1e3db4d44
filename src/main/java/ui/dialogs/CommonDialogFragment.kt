/*
 * Two-button dialog on the shared binding. show hands itself to b_2.s0 with tag "common_dialog"
 * only when state is not saved and it is not yet added, and returns itself either way; the
 * positive and negative buttons use DialogClickListener modes 0 and 1.
 */
package ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.b_2

class CommonDialogFragment: BaseBindingDialogFragment() {

    fun show(fragmentManager: FragmentManager): BaseBindingDialogFragment {
        if (!isStateSaved) {
            if (!this.isAdded) {
                b_2.s0(this, fragmentManager, "common_dialog")
            }
        }
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Run for its side effect of setting binding.
        super.onCreateView(inflater, container, savedInstanceState)

        binding.apply {
            positiveButton.setOnClickListener(DialogClickListener(owner = this@CommonDialogFragment, mode = 0))
            negativeButton.setOnClickListener(DialogClickListener(owner = this@CommonDialogFragment, mode = 1))
        }

        return binding.root
    }

}
