/*
 * Binding for a LinearLayout container layout that binds no values. One dirty bit, guarded by this
 * object's lock, is set by invalidateAll, cleared by executeBindings and checked by
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public final class LinearListItemBinding extends LinearBinding {
  /**
   * Pairs five listed ids with slot indexes 1 through 5.
   */
  public static final SparseIntArray idToIndex;

    public long dirtyFlags;

  static {
      idToIndex = new SparseIntArray();
      idToIndex.put(2131362760,1);
              idToIndex.put(2131362761,2);
              idToIndex.put(2131361946,3);
              idToIndex.put(2131362974,4);
              idToIndex.put(2131363446,5);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) { dirtyFlags = 0; }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return (true);
          }
      }
      return (false);
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          // Any nonzero value means pending, so setting 1 is enough for hasPendingBindings to
          // report true.
          dirtyFlags = 1;
      }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
      // Returns false for every field change.
      return false;
  }

  public LinearListItemBinding(final Object bindingComponent, final View root, final LinearLayout layout) {
      super(bindingComponent, root, layout);
  }

  /** Values are set through the fields and setters; no variable is bound by id. */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
