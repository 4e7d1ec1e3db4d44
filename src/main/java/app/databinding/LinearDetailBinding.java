/*
 * Binding for a layout with a LinearLayout container and no bound values. One dirty bit, under
 * this object's lock, marks a pending rebind; invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class LinearDetailBinding extends LinearBinding {
  /**
   * Pairs seven listed ids with slot indexes 1 through 7.
   */
  public static final SparseIntArray idToIndex;

    public long dirtyFlags;

  static {
      idToIndex = new SparseIntArray();
      idToIndex.put(2131362760,1);
              idToIndex.put(2131362761,2);
              idToIndex.put(2131361946,3);
              idToIndex.put(2131363455,4);
              idToIndex.put(2131362974,5);
              idToIndex.put(2131363389,6);
              idToIndex.put(2131363446,7);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) { dirtyFlags = 0; }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return  true;
          }
      }
      return  false;
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          // 1 is the only value ever set here; hasPendingBindings treats any nonzero value as
          // pending.
          dirtyFlags = 1;
      }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
      // Returns false for every field, so observed changes never trigger a rebind.
      return false;
  }

  public LinearDetailBinding(final Object bindingComponent, final View root, final LinearLayout layout) {
      super(bindingComponent, root, layout);
  }

  /** Values are set through the fields and setters; no variable is bound by id. */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
