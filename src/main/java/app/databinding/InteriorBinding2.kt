/*
 * Binds one interior record to a thumbnail image view and an address text view. Dirty bits live in
 * mDirtyFlags under the instance lock; invalidateAll sets 0x2 and requests a rebind.
 * executeBindings takes and clears the bits, and if 0x1 or 0x2 is set it reads the current
 * interior once. It then writes the subject to addressText and sends the thumbnail URL to Coil, or
 * a placeholder drawable when no URL exists.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.support2.AppUtils
import app.ui.support.UiHelpers
import coil.Coil
import coil.request.ImageRequest
import com.rendania.partners.http.json.JSInterior

class InteriorBinding2(
    bindingComponent: Any?,
    root: View?,
    layout: ConstraintLayout?,
    thumbnail: AppCompatImageView,
    nameText: AppCompatTextView?,
    addressText: AppCompatTextView?
) : InteriorBinding(bindingComponent, root, layout, thumbnail, nameText, addressText) {
    @JvmField
    var mDirtyFlags: Long = 0

    protected override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Both stay null when interior is null. The address text is then set to null and the image
        // falls back to the placeholder.
        var address: String? = null
        var thumbnail: Any? = null
        val interior: JSInterior? = this.interior
        var jsComparison = false

        // Mask 0x3 covers bits 0x1 and 0x2; invalidateAll supplies 0x2.
        if ((dirtyFlags and 0x3L) != 0L) {
            if (interior != null) {
                address = interior.subject
            }

            if (interior != null) {
                thumbnail = interior.thumbnail_url
            }
            // jsComparison records whether a thumbnail URL exists, and below it decides between
            // the URL and the placeholder drawable.
            if (thumbnail != null) {
                jsComparison = true
            }

            if ((dirtyFlags and 0x3L) != 0L) {
                if (jsComparison) {
                    dirtyFlags = dirtyFlags or 0x8L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }
        }
        // Falls back to the placeholder drawable when there is no thumbnail URL
        val thumbnailData: Any? =
            if ((dirtyFlags and 0x3L) != 0L)
                if (jsComparison) thumbnail
                else UiHelpers.getDrawableCompat(this.thumbnail.getContext(), 2131231109)
            else null

        // With a thumbnail_url present, thumbnailData is that URL. With interior null, it is the
        // drawable loaded from the same resource that Coil also shows as the placeholder while the
        // request runs.
        if ((dirtyFlags and 0x3L) != 0L) {
            run {
                val target = this.thumbnail
                val downloader = ImageRequest.Builder(target.getContext())
                downloader.data(thumbnailData)
                downloader.target(target)
                downloader.placeholder(2131231109)
                val imageLoader = Coil.imageLoader(target.getContext())
                imageLoader.enqueue(downloader.build())
            }
            // The subject, which may be null, is set inside the same block, so the address only
            // updates in a pass that also reloads the image.
            AppUtils.setTextIfChanged(this.addressText, address)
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
     * Overwrites any pending bits with 0x2, which alone passes the 0x3 mask.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are tracked, so this never reports a change.
     */
    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /** interior is set directly by its callers; no variable is bound by id. */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    /**
     * Holds a single view id mapped to index 3.
     */
    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131363553, 3)
        }
    }
}
