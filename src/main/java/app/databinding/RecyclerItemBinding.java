/*
 * Binding for a single-RecyclerView layout that binds no values. One dirty bit, under this
 * object's lock, is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBinding extends RecyclerBaseBinding {
  /**
   * Holds one entry, pairing a single listed id with slot index 1.
   */
  public static final SparseIntArray idToIndex;

  public long dirtyFlags;

  static {
      idToIndex = new SparseIntArray();
      idToIndex.put(2131363236,1);
  }

  @Override
  public final void executeBindings() {
    // With nothing to bind, a pass only clears the pending mark.
    synchronized(this) { dirtyFlags = 0; }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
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
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object obj, final int id) {
      // Ignores every field change, so none of them marks this binding dirty.
      return false;
  }

  public RecyclerItemBinding(final Object bindingComponent, final View root, final RecyclerView recyclerView) {
      super(bindingComponent, root, recyclerView);
  }

  /** Values are set through the fields and setters; no variable is bound by id. */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
