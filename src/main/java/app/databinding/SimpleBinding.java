package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleBinding extends SimpleBaseBinding {
  /**
   * Indexes start at 2 here. No id is mapped to 0 or 1.
   */
  public static final SparseIntArray idToIndex;

  public long dirtyFlags;

  static {
    idToIndex = new SparseIntArray();

    idToIndex.put(2131362932, 2);
    idToIndex.put(2131362980, 3);
  }

  @Override
  public final void c() {
    synchronized(this) {
      // Only clears the flag. No view is written.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean f() {
      synchronized(this) {
          if (dirtyFlags != 0) return true;
      }
      return false;
  }

  @Override
  public final void h() {
      synchronized(this) {
          // The flag is set under the lock before m(), so f() reports dirty from then on.
          dirtyFlags = 1;
      }
      m();
  }

  @Override
  public final boolean k(final int localFieldId, final int fieldId, final Object obj) {
      // No observed fields, so this always returns false.
      return false;
  }

  /**
   * Takes root, flags and component in the superclass's own order and passes them through
   * unchanged.
   */
  public SimpleBinding(final View root, final int flags, final Object bindingComponent) {
      super(root, flags, bindingComponent);
  }

}
