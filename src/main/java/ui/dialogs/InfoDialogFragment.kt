/*
 * Single-button info dialog on the shared binding: after super sets binding, the positive button
 * is hidden and the negative button calls the listener's onConfirm; it returns binding.root.
 */
package ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class InfoDialogFragment : BaseBindingDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding.apply {
            positiveButton.visibility = View.GONE
            negativeButton.setOnClickListener { listener?.onConfirm() }
        }

        return binding.root
    }
}
