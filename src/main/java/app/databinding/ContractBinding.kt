package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.support2.AppUtils
import com.rendania.partners.data.ContractRequest

class ContractBinding : ViewDataBinding {
    @JvmField
    val contentView: AppCompatTextView
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val titleView: AppCompatTextView
    @JvmField
    var contract: ContractRequest? = null

    /**
     * mapBindings collects three views: index 0 is the root layout, 1 the title and 2 the content.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 3, null, null))

    private constructor(view: View, bindings: Array<Any?>) : super(null as DataBindingComponent?, view, 0) {
        (bindings[0] as ConstraintLayout).setTag(null)
        contentView = bindings[2] as AppCompatTextView
        contentView.setTag(null)
        titleView = bindings[1] as AppCompatTextView
        titleView.setTag(null)
        // This ties the root view to this binding.
        setRootTag(view)
        invalidateAll()
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var titleTitle: String? = null
        var titleContent: String? = null
        // contract is read once, so title and content come from the same object.
        val contract = this.contract

        if ((dirtyFlags and 0x3L) != 0L) {
            if (contract != null) {
                titleTitle = contract.contractTitle
                titleContent = contract.contractContent
            }
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            run {
                val textView = contentView
                val content = titleContent!!
                val context = textView.getContext()
                var shownText: CharSequence
                // An empty contract shows a faded placeholder text instead
                if (content.length == 0 || content.isBlank()) {
                    // Text colour is set in both branches. A recycled view never keeps the colour
                    // from the other state.
                    textView.setTextColor(context.getColor(2131100033))
                    shownText = context.getString(2132017622)
                } else {
                    textView.setTextColor(context.getColor(2131100030))
                    shownText = content
                }
                textView.text = shownText
            }
            AppUtils.setTextIfChanged(this.titleView, titleTitle)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x2, which lies inside the 0x3 mask executeBindings checks, so the next pass rebinds
     * both views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /** contract is set directly by its callers; no variable is bound by id. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // There are no observable fields, so a field change never causes a rebind.
        return false
    }

    companion object {
        const val noFlags: Int = 0
    }
}
