/*
 * Binding for the button-and-input layout that binds no values, so its only state is one dirty
 * bit. invalidateAll sets the bit and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public final class ButtonEditTextBinding extends ButtonEditBinding {
  /**
   * Pairs each listed id with a slot index, 1 through 4.
   */
  public static final SparseIntArray idToIndex;

  /**
   * Nonzero while a rebind is pending; every read and write in this class happens under this
   * object's lock.
   */
  public long dirtyFlags;

  static {
    idToIndex = new SparseIntArray();

    idToIndex.put(2131363528, 1);
    idToIndex.put(2131362759, 2);
    idToIndex.put(2131361930, 3);
    idToIndex.put(2131361953, 4);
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
          if (dirtyFlags != 0) {
              return (true);
          }
      }
      return (false);
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 1;
      }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldVal) {
      return false;
  }

  public ButtonEditTextBinding(final Object bindingComponent, final View root, final Button confirm, final Button cancel, final EditText input) {
      super(bindingComponent, root, confirm, cancel, input);
  }

  /** Values are set through the fields and setters; no variable is bound by id. */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
