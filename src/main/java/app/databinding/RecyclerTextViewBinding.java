/*
 * Binding that passes a RecyclerViewEx list and an AppCompatTextView to ListBaseBinding and binds
 * no values. Its state is one dirty bit under this object's lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings checks it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import common.ui.list.RecyclerViewEx;

public final class RecyclerTextViewBinding extends ListBaseBinding {
  /**
   * Pairs two listed ids with slot indexes 1 and 2.
   */
  public static final SparseIntArray viewIdIndex;

  public long dirtyFlags;

  static {
      viewIdIndex = new SparseIntArray();

      viewIdIndex.put(2131363548, 1);
      viewIdIndex.put(2131363185, 2);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) { dirtyFlags = 0; }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) { if (dirtyFlags != 0) return true;
}
      return false;
  }

  @Override
  public final void invalidateAll() {
      // The bit is set before the rebind is requested, so the scheduled pass sees it.
      synchronized(this) { dirtyFlags = 1; }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object obj, final int id) {
      // Returns false for every field change.
      return false;
  }

  public RecyclerTextViewBinding(Object bindingComponent, View root, RecyclerViewEx list, AppCompatTextView text) {
      super(bindingComponent, root, list, text);
  }

  /** Values are set through the fields and setters; no variable is bound by id. */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
