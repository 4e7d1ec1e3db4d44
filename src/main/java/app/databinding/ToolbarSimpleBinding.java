/*
 * Binding for the toolbar layout that binds no values. One dirty bit, guarded by this object's
 * lock, is set by invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarSimpleBinding extends ToolbarBinding {
  /**
   * Pairs three listed ids with slot indexes 1 through 3.
   */
  public static final SparseIntArray idToIndex;

    public long dirtyFlags;

  static {
      idToIndex = new SparseIntArray();
      idToIndex.put(2131363360,1);
      idToIndex.put(2131363357,2);
      idToIndex.put(2131363103,3);
  }

  @Override
  public final void executeBindings() {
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
      // Requested after the bit is set, so the scheduled pass finds the bit and clears it.
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
      // Ignores every field change.
      return false;
  }

  public ToolbarSimpleBinding(final Object bindingComponent, final View root, final Toolbar toolbar) {
      super(bindingComponent, root, toolbar);
  }

  /** Values are set through the fields and setters; no variable is bound by id. */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
