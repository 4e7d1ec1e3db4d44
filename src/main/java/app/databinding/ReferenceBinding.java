/*
 * Abstract data-binding base for a reference item: one name text view plus a mutable Reference
 * field, inflated from item_reference through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.rendania.partners.data.Reference;

public abstract class ReferenceBinding extends ViewDataBinding {

    public static final int defaultId;

    /**
     * Assigned directly; nothing in this class marks the binding dirty when it changes.
     */
    public Reference reference;

    public final AppCompatTextView nameText;

    static {
        defaultId = 0;
    }

    public ReferenceBinding(Object bindingComponent, View view, AppCompatTextView nameText) {
        super(bindingComponent, view, 0);
        this.nameText = nameText;
    }

    public static ReferenceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.rendania.partners.R.layout.item_reference, root, attachToRoot);
    }
}
