/*
 * Binding for the image-with-labels layout that binds no values. A single dirty bit marks a
 * pending rebind: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it, each under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class ImageListBinding extends ImageLabelsBinding {
  /**
   * Pairs five listed ids with slot indexes 1 through 5.
   */
  public static final SparseIntArray idToIndex;

    public long dirtyFlags;

  static {
      idToIndex = new SparseIntArray();
      idToIndex.put(2131363391,1);
              idToIndex.put(2131363444,2);
              idToIndex.put(2131362872,3);
              idToIndex.put(2131363290,4);
              idToIndex.put(2131362985,5);
  }

  @Override
  public final void executeBindings() {
    // There are no values to apply, so a bind pass only clears the pending mark.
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
          dirtyFlags = 1;
      }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
      return false;
  }

  public ImageListBinding(final Object bindingComponent, final View root, final AppCompatImageView image, final LinearLayout layout, final TextView title, final TextView subtitle) {
      super(bindingComponent, root, image, layout, title, subtitle);
  }

  /** Values are set through the fields and setters; no variable is bound by id. */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
