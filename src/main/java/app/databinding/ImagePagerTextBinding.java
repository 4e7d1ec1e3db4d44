/*
 * Binding for the pager layout that binds no values, so its state is a single dirty bit guarded by
 * this object's lock. invalidateAll sets the bit and requests a rebind. executeBindings clears it,
 * and hasPendingBindings returns true while it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.ui.pager.ViewPagerEx02;

public final class ImagePagerTextBinding extends ImagePagerBinding {
  /**
   * Pairs seven listed ids with slot indexes 1 through 7.
   */
  public static final SparseIntArray idToIndex;

  /**
   * 0 when up to date, 1 after invalidateAll.
   */
  public long dirtyFlags;

  static {
      idToIndex = new SparseIntArray();
      idToIndex.put(2131363211,1);
              idToIndex.put(2131361927,2);
              idToIndex.put(2131363528,3);
              idToIndex.put(2131363525,4);
              idToIndex.put(2131363147,5);
              idToIndex.put(2131362854,6);
              idToIndex.put(2131362852,7);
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
      synchronized(this) {dirtyFlags = 1; }
      // The rebind is scheduled after the bit is set, so the later executeBindings finds the bit
      // and clears it.
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
      // Ignores every field change.
      return false;
  }

  public ImagePagerTextBinding(final Object bindingComponent, final View root, final ImageView first, final ImageView second,
                               final ImageView third, final ViewPagerEx02 pager, final TextView firstText,
                               final TextView secondText) {
      super(bindingComponent, root, first, second, third, pager, firstText, secondText);
  }

  /** Values are set through the fields and setters; no variable is bound by id. */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
