/*
 * Rejects surrogate and other-symbol characters typed into an EditText. On each change it finds
 * the first such character, shows a short toast, removes the character and puts the cursor where
 * it stood.
 */
package app.base;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

public final class InvalidCharacterWatcher implements TextWatcher {
    public final Context context;
    public final EditText editText;

    public InvalidCharacterWatcher(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = 0;
        while (true) {
            if (i >= editable.length()) {
                break;
            }
            int type = Character.getType(editable.charAt(i));
            // 19 = SURROGATE, 28 = OTHER_SYMBOL
            if (type == 19 || type == 28) {
                Toast.makeText(this.context, this.context.getString(2132018592), 0).show();
                // replace drops every copy of that character. For a surrogate pair only the high
                // half is removed here; the low half is caught when setText runs this watcher
                // again, if it is attached to the same field.
                editText.setText(editable.toString().replace(editable.toString().substring(i, i + 1), ""));
                editText.setSelection(i);
                break;
            }
            i++;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
