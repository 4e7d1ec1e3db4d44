/*
 * Binding for the web view layout that binds no values. One dirty bit, under this object's lock,
 * is set by invalidateAll, cleared by executeBindings and checked by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public final class WebViewRelativeBinding extends WebViewBinding {
  /**
   * Pairs three listed ids with slot indexes 1 through 3.
   */
  public static final SparseIntArray idToIndex;

    public long dirtyFlags;

  static {
      idToIndex = new SparseIntArray();
      idToIndex.put(2131362669,1);
              idToIndex.put(2131363226,2);
              idToIndex.put(2131363653,3);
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
          // 1 is the only value set; any nonzero value counts as pending.
          dirtyFlags = 1;
      }
      requestRebind();

  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object obj, final int fieldId) {
      // Returns false for every field change, so none triggers a rebind.
      return false;
  }

  public WebViewRelativeBinding(final Object bindingComponent, final View root,
       final View placeholder, final RelativeLayout container, final WebView web) {
      super(bindingComponent, root, placeholder, container, web);
  }

  /** Values are set through the fields and setters; no variable is bound by id. */
  @Override
  public final boolean setVariable(int variableId, Object value) {
    return false;
  }
}
