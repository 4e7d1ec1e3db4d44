/*
 * Shared base for binding-backed dialogs: onCreateView makes the window background transparent,
 * blocks cancel, inflates ButtonsBinding into binding and fills it from two arguments. A title
 * shows the subtitle and divider; a String content becomes label with the icon hidden, while an
 * Int content becomes position with titleText hidden and two backgrounds swapped. Subclasses call
 * super, then wire buttons and return binding.root.
 */
package ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import app.databinding.ButtonsBinding
import com.rendania.partners.R

abstract class BaseBindingDialogFragment : DialogFragment() {
    /**
     * lateinit, so reading it before onCreateView runs throws.
     */
    lateinit var binding: ButtonsBinding
    /**
     * Subclass button handlers call its onConfirm; when null those clicks do nothing.
     */
    var listener: DismissListener? = null
    /**
     * Cancelled by CommonDialogFragment's positive button before it dismisses.
     */
    var cancelTask: CancelListener? = null

    /**
     * arguments의 dialog_title, dialog_content(문자열 또는 Int)로 공통 바인딩을 구성한다.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val title = arguments?.getString("dialog_title")
        // Read untyped so one key can carry a String or an Int; other types change nothing.
        val content = arguments?.get("dialog_content")

        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = false // dialog 배경을 터치해도 dialog 창이 닫히지 않도록 한다.
        }

        binding = ButtonsBinding.inflate(inflater, container, false)
        if (title != null) {
            binding.run {
                this.title = title
                subtitleText.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
            }
        }

        if (content != null) {
            if (content is String) {
                binding.run {
                    label = content
                    icon.visibility = View.GONE
                }
            } else if (content is Int) {
                binding.run {
                    position = content
                    titleText.visibility = View.GONE
                    this.container.background = ResourcesCompat.getDrawable(
                        requireContext().resources,
                        R.drawable.main_small_modal_98,
                        null
                    )
                    negativeButton.background = ResourcesCompat.getDrawable(
                        requireContext().resources,
                        R.drawable.portrait_small_modal_button_no,
                        null
                    )
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
