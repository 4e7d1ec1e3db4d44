/*
 * Binding on top of SimpleBaseBinding that binds no values. One dirty bit, under this object's
 * lock, marks a pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleBinding extends SimpleBaseBinding {
  /**
   * Two listed ids map to slot indexes 2 and 3.
   */
  public static final SparseIntArray idToIndex;

  public long dirtyFlags;

  static {
    idToIndex = new SparseIntArray();

    idToIndex.put(2131362932, 2);
    idToIndex.put(2131362980, 3);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) return true;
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
  public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
      return false;
  }

  public SimpleBinding(final View root, final int flags, final Object bindingComponent) {
      // Arguments go to SimpleBaseBinding in the order root, flags, component, unlike the
      // component-first order of the other bindings here.
      super(root, flags, bindingComponent);
  }

  /** Values are set through the fields and setters; no variable is bound by id. */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
