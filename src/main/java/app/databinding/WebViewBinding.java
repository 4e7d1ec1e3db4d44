package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

/**
 * Base holding a placeholder view, a RelativeLayout container and the WebView. Passes 0 as the
 * superclass's second argument.
 */
public abstract class WebViewBinding extends androidx.databinding.e_2 {
  public final View placeholderView ;

  public final RelativeLayout webContainer ;

  public final WebView webView;

  public WebViewBinding(final Object bindingFieldRef, final View root,
        final View placeholder, final RelativeLayout container, final WebView web) {
       super(root, 0, bindingFieldRef);
      this.placeholderView = placeholder;
      this.webContainer = container;
      this.webView = web;
  }
}
