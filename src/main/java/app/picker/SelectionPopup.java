package app.picker;

import android.widget.PopupWindow;

/**
 * A popup that closes only when its slide-out animation ends (AnimationStateListener's default
 * kind): dismissing is true while the animation runs.
 */
public class SelectionPopup extends PopupWindow {
    public boolean dismissing = false;

    public static void callSuperDismiss(SelectionPopup selectionPopup) {
        selectionPopup.superDismiss();
    }

    private void superDismiss() {
        super.dismiss();
    }
}
