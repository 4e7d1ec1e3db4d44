/*
 * Binding with no views or values of its own. Its bind cycle tracks only one dirty bit:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public final class EmptyBinding extends ViewDataBinding {

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
        return false;
    }

    /**
     * flags goes to the superclass as the number of observed fields. onFieldChange returns false
     * for any field, so changes from those fields never mark this binding dirty.
     */
    public EmptyBinding(final View root, final int flags, final Object bindingComponent) {
        super(bindingComponent, root, flags);
    }

    /** Values are set through the fields and setters; no variable is bound by id. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
