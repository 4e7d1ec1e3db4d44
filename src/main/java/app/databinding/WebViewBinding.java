/*
 * Abstract binding that keeps a placeholder view, a RelativeLayout container and a WebView, and
 * passes zero observed fields to the base class.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public abstract class WebViewBinding extends ViewDataBinding {
  public final View placeholderView ;

  public final RelativeLayout webContainer ;

  public final WebView webView;

  /**
   * Arguments are stored in the order placeholder, container, web.
   */
  public WebViewBinding(final Object bindingFieldRef, final View root,
        final View placeholder, final RelativeLayout container, final WebView web) {
       super(bindingFieldRef, root, 0);
      this.placeholderView = placeholder;
      this.webContainer = container;
      this.webView = web;
  }
}
