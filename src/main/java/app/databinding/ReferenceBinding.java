package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.e_2;

import com.rendania.partners.data.Reference;

public abstract class ReferenceBinding extends e_2 {

    public static final int defaultId;

    /**
     * reference is assignable and not final; nameText is the only view this class holds.
     */
    public Reference reference;

    public final AppCompatTextView nameText;

    static {
        defaultId = 0;
    }

    public ReferenceBinding(Object bindingComponent, View view, AppCompatTextView nameText) {
        super(view, 0, bindingComponent);
        this.nameText = nameText;
    }
}
