package app.databinding;

import android.view.View;

/**
 * Has no view fields and no id table; it only tracks one dirty flag.
 */
public final class EmptyBinding extends androidx.databinding.e_2 {

    public long dirtyFlags;

    @Override
    public final void c() {
        synchronized (this) {
            // Only clears the flag. No view is written.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void h() {
        synchronized (this) {
            // Set before m(), so f() is true until the next c().
            dirtyFlags = 1;
        }
        m();
    }

    @Override
    public final boolean k(final int localFieldId, final int fieldId, final Object obj) {
        // Nothing is observed, so this is always false.
        return false;
    }

    public EmptyBinding(final View root, final int flags, final Object bindingComponent) {
        super(root, flags, bindingComponent);
    }
}
