/*
 * Concrete binding for the image card with no bound data: a pass just clears the dirty flags,
 * invalidateAll marks one bit and requests a rebind, and hasPendingBindings reports whether that
 * pass is still owed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageCardDetailBinding extends ImageCardBinding {

    public static final SparseIntArray __binding_viewIdsMap = new SparseIntArray();
    public long __dirtyFlags;

    static {
        // Two view ids paired with indexes 1 and 2, filled once at class load.
        __binding_viewIdsMap.put(2131361927, 1);
        __binding_viewIdsMap.put(2131363528, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with hasPendingBindings and invalidateAll, which touch
            // the flag under the same lock.
            this.__dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.__dirtyFlags = 1L;
        }
        requestRebind();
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

    /**
     * Forwarded by position: thumbnail becomes image, container stays container, and interiorName
     * becomes title.
     */
    public ImageCardDetailBinding(Object bindingComponent, View view, AppCompatImageView thumbnail, ConstraintLayout container, AppCompatTextView interiorName) {
        super(bindingComponent, view, thumbnail, container, interiorName);
    }

    /** Values are set through the fields and setters; no variable is bound by id. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
