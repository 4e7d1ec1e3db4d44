/*
 * Binding for a layout that includes an ImageCardBinding title plus two linear layouts. A static
 * table records the include name, slot index and layout for entry 0. Running, checking and
 * invalidating bindings each act on both this object and includedTitle. A change the title reports
 * at local field 0 sets bit 0x1 of dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;


public final class IncludeTitleBinding extends LinearListBinding {
  public static final IncludedLayouts includeBindings;
  public static final SparseIntArray idToIndex;

  public long dirtyFlags;

  static {
      // Sized for 4 entries; only entry 0 is filled below, and the rest stay null.
      includeBindings =
        new IncludedLayouts(4);
    // The included title layout is bound at index 1.
    String[] include0 =  new String[] {
       "include_common_title_03",
    };

    int[] indexes0 = new  int[] {
        1,
    };

    int[] layout0 = new  int[] {
        2131558700,
    };

    ((String[][]) includeBindings.layouts)[0] =  include0;
    ((int[][]) includeBindings.indexes)[0]  = indexes0;
    ((int[][]) includeBindings.layoutIds)[0]  =layout0;

      idToIndex = new SparseIntArray();
      // Slot 1 belongs to the include, so these two ids take slots 2 and 3.
      idToIndex.put(2131362996, 2);
                idToIndex.put(2131362983, 3);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) { dirtyFlags = 0; }
    // Runs the included title's pending bindings after this binding's own flags are cleared.
    executeBindingsOn(includedTitle);
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      // Pending work in the included title also counts as pending here.
      if (includedTitle.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 2;
      }
      // The child is invalidated as well, so the next pass rebinds both layouts.
      includedTitle.invalidateAll();
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int id) {
      switch (localFieldId) {
        case 0 :
          // Local field 0 is the included title; an object of another type arriving with that id
          // fails the cast.
          return onFieldChangeTitle((ImageCardBinding) obj, id);
      }
      return false;
  }
  private boolean onFieldChangeTitle(ImageCardBinding obj, int id) {
      switch (id) {
        // Field id 0 sets bit 0x1 and returns true; any other id is ignored and returns false.
        case 0: {
          synchronized(this) {
              dirtyFlags |= 0x1;
          }
          return true;
        }
      }
      return false;
  }

  public IncludeTitleBinding(final Object bindingComponent, final View root, final ImageCardBinding title, final LinearLayout first, final LinearLayout second) {
      super(bindingComponent, root, title, first, second);
  }

  /** Values are set through the fields and setters; no variable is bound by id. */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
