/*
 * Reacts to the file-attach popup closing. Unless the popup reports a file pick under way, it
 * answers the WebviewActivity's pending chooser callback with null and clears it, so the page's
 * file input is released. It reaches the activity through the host of the WebviewChromeClient that
 * opened the popup.
 */
package app.login;

import android.util.Log;
import android.widget.PopupWindow;

import app.picker.AttachPopupWindow;
import com.rendania.partners.ui.login.WebviewActivity;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final WebviewChromeClient f$0;
    public final AttachPopupWindow f$1;

    public PopupDismissListener(WebviewChromeClient webviewChromeClient, AttachPopupWindow attachPopupWindow) {
        this.f$0 = webviewChromeClient;
        this.f$1 = attachPopupWindow;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        PopupDismissListener popupDismissListener = this;
        int i = WebviewActivity.$stable;
        Log.e("WebviewActivity", "##onDismiss");
        // While pickingFile is set, the callback stays pending for whatever finishes the pick.
        if (popupDismissListener.f$1.pickingFile) {
            return;
        }
        // Dismissed without picking a file: cancel the pending chooser callback.
        WebviewActivity webviewActivity = (WebviewActivity) popupDismissListener.f$0.host;
        if (webviewActivity.filePathCallback != null) {
            webviewActivity.filePathCallback.onReceiveValue(null);
            webviewActivity.filePathCallback = null;
        }
    }
}
