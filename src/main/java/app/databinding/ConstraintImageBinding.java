/*
 * Binding for a layout whose root is a ConstraintLayout holding one image view. The constructor
 * maps the views, clears their tags, tags the root and requests a first rebind. executeBindings
 * then consumes the dirty bits and, if bit 0 or bit 1 is set, passes the image view with a null
 * argument to UiHelpers.loadImageInto.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.rendania.util.UiHelpers;

public final class ConstraintImageBinding extends ViewDataBinding {

    public final AppCompatImageView titleImage;

    public long dirtyFlags;

    public ConstraintImageBinding(View root) {
        // mapBindings returns an array of two views found under root; no includes and no id map
        // are passed.
        this(root, mapBindings(null, root, 2, null, null));
    }

    // Index 0 is the root layout, index 1 the image.
    private ConstraintImageBinding(View root, Object[] viewHolders) {
        super(null, root, 0);

        this.titleImage = (AppCompatImageView) viewHolders[1];

        // Start with all bit flags set
        dirtyFlags = -1L;

        titleImage.setTag(null);

        ((ConstraintLayout) viewHolders[0]).setTag(null);

        // setRootTag stores this binding on root, so DataBindingUtil can find it again from the
        // view.
        setRootTag(root);

        // Replaces the all-ones value with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized (this) {
            // Consume dirty flags
            long dirtyFlagsLocal = dirtyFlags;
            flags = dirtyFlagsLocal;
            dirtyFlags = 0;
        }

        // After invalidateAll, flags is 0x2, and 0x2 & 3 = 2, which is nonzero, so the image call
        // runs on the first bind.
        if ((flags & 3) != 0) {
            UiHelpers.loadImageInto(this.titleImage, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object obj, int fieldID) {
        return false;
    }

    /** Values are set through the fields and setters; no variable is bound by id. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
