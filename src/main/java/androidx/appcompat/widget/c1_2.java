package androidx.appcompat.widget;

import android.view.KeyEvent;
import android.widget.TextView;

import app.detail.ContractEscrowView;

/**
 * R8-merged app editor action listener (not an AppCompat class). kind 1: target is a
 * ContractEscrowView; the Done action (6) checks and reports the typed amount.
 */
public final class c1_2 implements TextView.OnEditorActionListener {
    public final Object target;
    public final int kind;

    public c1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId != 6) {
            return false;
        }
        ContractEscrowView.isValidCharge((ContractEscrowView) target);
        return true;
    }
}
