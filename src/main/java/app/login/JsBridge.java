package app.login;

import com.rendania.partners.ui.login.WebviewActivity;

/**
 * Object the sign-up and member pages reach as "aosCall". It keeps the screen that added it; the
 * pages' calls are not known from the app, so it exposes no methods yet.
 */
public final class JsBridge {
    public final WebviewActivity activity;

    public JsBridge(WebviewActivity activity) {
        this.activity = activity;
    }
}
