/*
 * Binds a card's icon, title and subtitle from values held by the ButtonsBinding base, redrawing
 * only the parts that changed. Each setter stores its value, ORs its own bit into mDirtyFlags
 * under the instance lock, then calls requestRebind. executeBindings takes and clears those bits
 * in one locked step and applies each part whose bit, or the full-rebind bit 0x8, is set.
 * hasPendingBindings reports whether any bit is still waiting.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.support2.AppUtils
import coil.Coil
import coil.request.ImageRequest

class CardBinding(
    bindingComponent: Any?,
    root: View,
    positiveButton: AppCompatButton,
    negativeButton: AppCompatButton,
    container: ConstraintLayout,
    divider: View,
    icon: AppCompatImageView?,
    titleText: AppCompatTextView?,
    subtitleText: AppCompatTextView?
) : ButtonsBinding(
    bindingComponent,
    root,
    positiveButton,
    negativeButton,
    container,
    divider,
    icon,
    titleText,
    subtitleText
) {
    /**
     * Pending-change bits: 0x1 for position, 0x2 for label, 0x4 for subtitle and 0x8 for a full
     * rebind. They are read and written only inside synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = 0

    protected override fun executeBindings() {
        var dirtyFlags: Long
        // Copying and zeroing the flags in one locked step means a bit a setter ORs in after this
        // point stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val position = this.position
        val label = this.label
        val subtitle = this.subtitle

        // Mask 0x9 is position (0x1) or full rebind (0x8). After only setPosition, 0x1 and 0x9
        // gives 0x1, so a new Coil request loads the image for position into icon.
        if ((dirtyFlags and 0x9L) != 0L) {
            run {
                val downloader: ImageRequest.Builder
                downloader = ImageRequest.Builder(icon.getContext())
                downloader.data(position)
                downloader.target(icon)
                val imageLoader = Coil.imageLoader(icon.getContext())
                imageLoader.enqueue(downloader.build())
            }
        }
        // Mask 0xa is label (0x2) or full rebind. A pass with only 0x2 set skips both the image
        // block and the subtitle block.
        if ((dirtyFlags and 0xaL) != 0L) {
            AppUtils.setTextIfChanged(this.getTitleText(), label)
        }
        // setTitle sets 0x4, so the subtitle is rebound here after it or after
        // invalidateAll.
        if ((dirtyFlags and 0xcL) != 0L) {
            AppUtils.setTextIfChanged(this.getSubtitleText(), subtitle)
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
     * Replaces the flags with 0x8 rather than ORing it in. That bit alone passes all three masks
     * in executeBindings, so the next pass rebinds the image, title and subtitle.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Sets bit 0x1 so that the next executeBindings starts a new image load.
     */
    override fun setPosition(Position: Int) {
        this.position = Position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(5)
        requestRebind()
    }

    /** Stores the subtitle and sets its bit, 0x4, as noted in executeBindings. */
    override fun setTitle(title: String?) {
        this.subText = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        requestRebind()
    }

    /** Values are set through the setters; no variable is bound by id. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Sets bit 0x2 and notifies listeners before requesting the rebind that refreshes the title
     * text.
     */
    override fun setLabel(Label: String) {
        this.labelText = Label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * sViewsWithIds pairs five view ids with the indices 4 through 8.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131362713, 4)
            sViewsWithIds.put(2131361914, 5)
            sViewsWithIds.put(2131362714, 6)
            sViewsWithIds.put(2131361978, 7)
            sViewsWithIds.put(2131361982, 8)
        }
    }
}
