/*
 * Concrete binding for the two-button layout that binds no data: the buttons are only exposed, and
 * the dirty-flag methods let the data-binding runtime schedule and finish an empty pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public final class DualButtonContentBinding extends DualButtonBinding {
    public static final SparseIntArray __binding_viewIdsMap = new SparseIntArray();
    public long __dirtyFlags;

    static {
        // Six view ids paired with indexes 1 to 6, filled once at class load.
        __binding_viewIdsMap.put(2131363611, 1);
        __binding_viewIdsMap.put(2131363029, 2);
        __binding_viewIdsMap.put(2131363571, 3);
        __binding_viewIdsMap.put(2131363572, 4);
        __binding_viewIdsMap.put(2131361978, 5);
        __binding_viewIdsMap.put(2131361982, 6);
    }

    @Override
    public final void executeBindings() {
        // Nothing to bind, so a pass only clears the flags, which makes hasPendingBindings false
        // afterwards.
        synchronized (this) {
            this.__dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    /**
     * Forwarded by position: continueButton becomes positiveButton and startButton becomes
     * negativeButton.
     */
    public DualButtonContentBinding(Object bindingComponent, View view, AppCompatButton continueButton, AppCompatButton startButton) {
        super(bindingComponent, view, continueButton, startButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would do, since executeBindings ignores which bit is set.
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
