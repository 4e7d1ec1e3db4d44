/*
 * Profile-info binding with nothing to bind: the button and eight text views are handed to
 * BaseBinding, and the data-binding methods only maintain the pending flag. A pass started by
 * invalidateAll clears that flag without touching any view, so text and visibility for these views
 * must be set by other code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class ProfileInfoBinding extends BaseBinding {
    public static final SparseIntArray __binding_viewIdsMap = new SparseIntArray();
    public long __dirtyFlags;

    static {
        // Ten view ids paired with indexes 1 to 10, filled once at class load.
        __binding_viewIdsMap.put(2131363611, 1);
        __binding_viewIdsMap.put(2131363561, 2);
        __binding_viewIdsMap.put(2131363564, 3);
        __binding_viewIdsMap.put(2131363563, 4);
        __binding_viewIdsMap.put(2131363594, 5);
        __binding_viewIdsMap.put(2131363593, 6);
        __binding_viewIdsMap.put(2131363557, 7);
        __binding_viewIdsMap.put(2131363569, 8);
        __binding_viewIdsMap.put(2131361982, 9);
        __binding_viewIdsMap.put(2131363558, 10);
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock pairs with hasPendingBindings, which reads the flag under the
        // same lock.
        synchronized (this) {
            this.__dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i1) {
        // Unconditionally false, so observable-field changes never mark this binding dirty.
        return false;
    }

    /**
     * Forwards the button and eight text views to BaseBinding in parameter order, so reordering
     * parameters here changes which base field each view lands in.
     */
    public ProfileInfoBinding(Object bindingComponent, View view, AppCompatButton requireSdk, AppCompatTextView fragmentName, AppCompatTextView fragmentContainer,
              AppCompatTextView versionCode, AppCompatTextView versionName, AppCompatTextView copyright,
              final AppCompatTextView licenses, final AppCompatTextView notices,
              final AppCompatTextView delete) {

        super(bindingComponent, view, requireSdk, fragmentName, fragmentContainer, versionCode, versionName, copyright,
                licenses, notices, delete);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the requested pass runs.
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
