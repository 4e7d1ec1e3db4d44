package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public final class WebViewRelativeBinding extends WebViewBinding {
  /**
   * Three ids map to indexes 1 to 3, each used once.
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
  public final void c() {
    // Only clears the flag. No view is written.
    synchronized(this) { dirtyFlags = 0; }
  }

  @Override
  public final boolean f() {
      synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final void h() {
      synchronized(this) {
          // Set before m(), so f() reports true until c() clears it.
          dirtyFlags = 1;
      }
      m();

  }

  @Override
  public final boolean k(final int localFieldId, final int fieldId, final Object obj) {
      // Nothing is observed, so every report returns false.
      return false;
  }

  public WebViewRelativeBinding(final Object bindingComponent, final View root,
       final View placeholder, final RelativeLayout container, final WebView web) {
      super(bindingComponent, root, placeholder, container, web);
  }

}
