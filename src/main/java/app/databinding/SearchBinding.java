/*
 * Binds the query from SearchBaseBinding to the enabled state of the search button.
 * executeBindings takes and clears the dirty flags under the lock and, when bit 1 or 2 was set,
 * enables the button only for a non-empty query; invalidateAll sets bit 2 and asks for a rebind.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchBinding extends SearchBaseBinding {
    public static final SparseIntArray __binding_viewIdsMap = new SparseIntArray();
    public long __dirtyFlags;

    static {
        // A single view id paired with index 2, filled once at class load.
        __binding_viewIdsMap.put(2131363183, 2);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.__dirtyFlags;
            this.__dirtyFlags = 0L;
        }
        // Read once so the emptiness test and the button state come from the same value.
        final String str = this.query;
        final long changed = dirtyFlags & 3L;
        boolean enabled;
        if (changed != 0L) {
            // TextUtils.isEmpty treats null and the empty string alike: either disables the
            // button, while "sofa" enables it.
            boolean isEmpty = TextUtils.isEmpty(str);
            if (changed != 0L) {
                dirtyFlags |= isEmpty ? 8L : 4L;
            }
            // The search button is usable only once a query has been entered
            enabled = !isEmpty;
        } else {
            // Only a default; setEnabled below runs under the same bit test, so this value is
            // never applied.
            enabled = false;
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.searchButton.setEnabled(enabled);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    /**
     * interiorList is forwarded as resultList.
     */
    public SearchBinding(Object bindingComponent, View view, AppCompatButton searchButton, RecyclerView interiorList) {
        super(bindingComponent, view, searchButton, interiorList);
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

    /** Values are set through the fields and setters; no variable is bound by id. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
