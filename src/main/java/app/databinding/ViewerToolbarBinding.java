/*
 * Binds a ViewerViewModel's searchQueryFlow to the title text view. invalidateAll sets bit 0x4 and
 * requests a rebind. executeBindings takes and clears the dirty bits, registers the current flow
 * in local field slot 0, reads its value and passes it to AppUtils.setTextIfChanged. When the
 * registered flow changes, onFieldChange sets bit 0x1 so the next pass reads the new value.
 */
package app.databinding;

import kotlinx.coroutines.flow.StateFlow;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.ui.support2.AppUtils;

import com.rendania.partners.ui.viewer.ViewerViewModel;

public final class ViewerToolbarBinding extends ToolbarViewerBinding {

    /**
     * Two listed ids map to slot indexes 2 and 3.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(2131363360, 2);
        idToIndex.put(2131363103, 3);
    }

    /**
     * Bit 0x1 marks a flow change and 0x4 a full invalidation.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so changes that arrive during the pass set fresh
            // bits for the next one.
            long dirtyFlagsLocal = dirtyFlags;
            flags = dirtyFlagsLocal;
            dirtyFlags = 0;
        }
        // After invalidateAll, flags is 0x4 and 0x4 & 0x7 = 4; after a flow change it is 0x1,
        // giving 1. Both cases rebind.
        long changed = flags & 0x7;
        ViewerViewModel viewModel = this.viewModel;
        StateFlow observable = null;
        String value = null;
        if (changed != 0) {
            if (viewModel != null) {
                observable = viewModel.searchQueryFlow;
            }
            // Slot 0 is pointed at the current flow, or given null when no view model is set.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observable);
            if (observable != null) {
                value = (String) observable.getValue();
            }
        }
        // value stays null when there is no view model or flow, and that null is still passed on.
        if (changed != 0) {
            AppUtils.setTextIfChanged(this.titleText, value);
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
            dirtyFlags = 0x4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field; any other slot returns false.
            case 0:
                StateFlow casted = (StateFlow) observable;
                boolean rebindRequired = false;
                switch (fieldId) {
                    // Field id 0 sets bit 0x1 and returns true so a rebind follows.
                    case 0:
                        synchronized (this) {
                            dirtyFlags |= 0x1;
                        }
                        rebindRequired = true;
                        return rebindRequired;
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    public ViewerToolbarBinding(final Object bindingComponent, final View root, final AppCompatTextView back,
                                final Toolbar toolbar) {
        super(bindingComponent, root, back, toolbar);
    }

    /** Values are set through the fields and setters; no variable is bound by id. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
