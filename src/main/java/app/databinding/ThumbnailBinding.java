/*
 * Loads an image URL into a single image view. Construction maps the root ConstraintLayout and the
 * image with mapBindings, clears their binding tags, registers the binding on the root and
 * requests a first pass; each pass with bit 1 or 2 set hands imageUrl, possibly null, to
 * UiHelpers.loadImageInto.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.rendania.util.UiHelpers;

public final class ThumbnailBinding extends ViewDataBinding {

    public static final int defaultId;

    /**
     * Plain field: set it, then call invalidateAll so the next pass reloads the image.
     */
    public String imageUrl;

    public final AppCompatImageView image;

    public long __dirtyFlags;

    static {
        defaultId = 0;
    }

    public ThumbnailBinding(View view) {
        // 2 is the number of views to look up; index 0 of the returned array is the root layout
        // and index 1 the image.
        this(view, mapBindings(null, view, 2, null, null));
    }

    // Views are looked up before the base binding is constructed
    private ThumbnailBinding(View view, Object[] objArr) {
        super(null, view, 0);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[1];
        this.image = appCompatImageView;
        this.__dirtyFlags = -1L;
        this.image.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Taking and clearing the flags in one locked step keeps a concurrent invalidateAll from
        // being lost.
        synchronized (this) {
            j = this.__dirtyFlags;
            this.__dirtyFlags = 0L;
        }
        String str = this.imageUrl;
        if ((j & 3L) != 0L) {
            UiHelpers.loadImageInto(this.image, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.__dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the mask 3 tested in executeBindings, so the next pass reloads
            // the image.
            this.__dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    /** imageUrl is set directly by its callers; no variable is bound by id. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
