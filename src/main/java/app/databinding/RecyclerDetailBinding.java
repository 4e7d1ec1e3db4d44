/*
 * Concrete list binding that binds no data; a pass only clears the dirty flags, and filling the
 * RecyclerView or toggling the empty text is left to code holding the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerDetailBinding extends RecyclerBinding {
    public static final SparseIntArray __binding_viewIdsMap = new SparseIntArray();
    public long __dirtyFlags;

    static {
        // Three view ids paired with indexes 1 to 3, filled once at class load.
        __binding_viewIdsMap.put(2131363562, 1);
        __binding_viewIdsMap.put(2131363566, 2);
        __binding_viewIdsMap.put(2131363235, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.__dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    /**
     * interiorList is forwarded as recycler; container and emptyText keep their roles.
     */
    public RecyclerDetailBinding(Object bindingComponent, View view, ConstraintLayout container, RecyclerView interiorList, AppCompatTextView emptyText) {
        super(bindingComponent, view, container, interiorList, emptyText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks work pending so hasPendingBindings returns true until the requested pass runs.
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

    /** Values are set through the fields and setters; no variable is bound by id. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
