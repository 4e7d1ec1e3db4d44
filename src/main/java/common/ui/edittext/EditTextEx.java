/*
 * Overrides onKeyPreIme so that a back key released while this field has focus runs the registered
 * Callback before the keyboard sees the key, then lets the normal handling go on.
 */
package common.ui.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.callback.Callback;

/**
 * Edit field that reports the back key pressed while the keyboard is open to onIBackPressed.
 */
public class EditTextEx extends AppCompatEditText {
    /**
     * A null value means no callback runs. The field can be set directly or through
     * setOnIBackPressed.
     */
    public Callback onIBackPressed = null;

    public EditTextEx(Context context) {
        super(context);
    }

    public EditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnIBackPressed(Callback callback) {
        this.onIBackPressed = callback;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is matched, so one press runs the callback once, not on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onIBackPressed != null) {
            onIBackPressed.runTask();
        }
        // The event is not consumed here, so the default back handling, such as closing the
        // keyboard, still happens.
        return super.onKeyPreIme(keyCode, event);
    }
}
