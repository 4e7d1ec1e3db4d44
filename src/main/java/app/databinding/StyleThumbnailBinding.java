/*
 * Shows the thumbnail of a StyleItem in an image view. The public constructor finds the root
 * ConstraintLayout and the image through mapBindings, then the private one stores the image,
 * registers the binding on the root and calls invalidateAll. Each later pass reads styleItem and
 * hands its thumbnail URL, or null when no item is set, to UiHelpers.loadImageInto.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.rendania.util.UiHelpers;

import com.rendania.partners.data.StyleItem;

public final class StyleThumbnailBinding extends ViewDataBinding {
    public static final int defaultId;
    /**
     * Assigning it marks nothing dirty; call invalidateAll afterwards for the image to follow.
     */
    public StyleItem styleItem;
    public final AppCompatImageView image;
    public long __dirtyFlags;

    static {
        defaultId = 0;
    }

    public StyleThumbnailBinding(View view) {
        // mapBindings walks the view tree and returns an array sized for 2 views: index 0 the root
        // layout, index 1 the image.
        this(view, mapBindings(null, view, 2, null, null));
    }

    // Views are looked up before the base binding is constructed
    private StyleThumbnailBinding(View view, Object[] objArr) {
        super(null, view, 0);
        AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[1];
        this.image = appCompatImageView;
        this.__dirtyFlags = -1L;
        // The binding tags were needed only for that lookup, so they are cleared from both views.
        this.image.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(view);
        // Schedules the first pass, which loads the image for whatever styleItem is set by then.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.__dirtyFlags;
            this.__dirtyFlags = 0L;
        }
        StyleItem item = this.styleItem;
        long changed = dirtyFlags & 3L;
        // Example: with no styleItem the call below still runs and receives null.
        String str = changed != 0L && item != null ? item.getThumbnail_url() : null;
        if (changed != 0L) {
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
            this.__dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    /** styleItem is set directly by its callers; no variable is bound by id. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
