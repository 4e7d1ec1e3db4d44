package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormat;

/**
 * R8-merged app text watcher (not an AppCompat class). d is the view that owns the field: kind 1 a
 * ContractEscrowView's amount input, kind 2 an AnswerView's price field. Both show the typed amount
 * with thousands separators, which the readers strip again ("1,500" is read as 1500).
 */
public final class X0_2 implements TextWatcher {
    public final Object d;
    public final int kind;
    private boolean formatting = false;

    public X0_2(Object d, int kind) {
        this.d = d;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) {
            return;
        }
        String digits = editable.toString().replaceAll("[^0-9]", "");
        // Too many digits for a long are left as typed.
        String formatted = digits.isEmpty() || digits.length() > 18 ? digits : new DecimalFormat("#,###").format(Long.parseLong(digits));
        // The replace calls this watcher again; that nested call is skipped.
        if (!formatted.contentEquals(editable)) {
            formatting = true;
            editable.replace(0, editable.length(), formatted);
            formatting = false;
        }
    }
}
