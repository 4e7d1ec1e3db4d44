/*
 * List-item binding with no bound data; executeBindings only clears pending flags, so view
 * contents are left to whoever holds the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ListItemBinding extends SimpleBaseBinding {
    public static final SparseIntArray __binding_viewIdsMap = new SparseIntArray();
    public long __dirtyFlags;

    static {
        // Five view ids paired with indexes 1 to 5, filled once at class load.
        __binding_viewIdsMap.put(2131363528, 1);
        __binding_viewIdsMap.put(2131363192, 2);
        __binding_viewIdsMap.put(2131363194, 3);
        __binding_viewIdsMap.put(2131361930, 4);
        __binding_viewIdsMap.put(2131361953, 5);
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
     * Arguments go unchanged to SimpleBaseBinding in the order received.
     */
    public ListItemBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 makes hasPendingBindings true until the requested pass clears it.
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
