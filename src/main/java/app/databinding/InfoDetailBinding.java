/*
 * Concrete info binding that binds no data; executeBindings only clears the pending flags, so
 * every text and button state is set by callers through the public fields. invalidateAll and
 * hasPendingBindings keep the runtime's pending-pass bookkeeping consistent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class InfoDetailBinding extends InfoBinding {
    public static final SparseIntArray __binding_viewIdsMap = new SparseIntArray();
    public long __dirtyFlags;

    static {
        // Eleven view ids paired with indexes 1 to 11, filled once at class load.
        __binding_viewIdsMap.put(2131363611, 1);
        __binding_viewIdsMap.put(2131362797, 2);
        __binding_viewIdsMap.put(2131363591, 3);
        __binding_viewIdsMap.put(2131363592, 4);
        __binding_viewIdsMap.put(2131363029, 5);
        __binding_viewIdsMap.put(2131363571, 6);
        __binding_viewIdsMap.put(2131363572, 7);
        __binding_viewIdsMap.put(2131363573, 8);
        __binding_viewIdsMap.put(2131363574, 9);
        __binding_viewIdsMap.put(2131363575, 10);
        __binding_viewIdsMap.put(2131361982, 11);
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

    public InfoDetailBinding(Object bindingComponent, View view, AppCompatButton continueButton, TextView interiorName, TextView interiorAddress,
                             AppCompatTextView priceText, AppCompatTextView copyright) {

        super(bindingComponent, view, continueButton, interiorName, interiorAddress, priceText, copyright);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings uses to clear it, so the two never
            // interleave.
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
