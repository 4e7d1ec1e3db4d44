/*
 * Binding for the icon-and-labels layout that binds no values. Its only state is one dirty bit
 * under this object's lock: invalidateAll sets it and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearIconsBinding extends LinearIconBinding {
  /**
   * Pairs six listed ids with slot indexes 1 through 6.
   */
  public static final SparseIntArray idToIndex;

    public long dirtyFlags;

  static {
      idToIndex = new SparseIntArray();
      idToIndex.put(2131362853,1);
              idToIndex.put(2131362980,2);
              idToIndex.put(2131363415,3);
              idToIndex.put(2131362996,4);
              idToIndex.put(2131362986,5);
              idToIndex.put(2131363417,6);
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound, so a bind pass only clears the pending mark.
    synchronized(this) { dirtyFlags = 0; }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if(dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 1;
      }
      // Schedules executeBindings after the bit is set, so that pass finds the bit and clears it.
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
      // Every field change is ignored.
      return false;
  }

  public LinearIconsBinding(final Object bindingComponent, final View root, final ImageView icon, final LinearLayout first,
                            final LinearLayout second, final LinearLayout third,
                            final TextView title, final TextView subtitle) {
      super(bindingComponent, root, icon, first, second, third, title, subtitle);
  }

  /** Values are set through the fields and setters; no variable is bound by id. */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
