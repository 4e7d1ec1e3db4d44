/*
 * Abstract data-binding base for a layout with two buttons, exposed as the positive and negative
 * fields, and inflated from dialog_safety_number_expiration through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendania.partners.R;

public abstract class DualButtonBinding extends ViewDataBinding {

    public static final int defaultId;

    public final AppCompatButton positiveButton;

    public final AppCompatButton negativeButton;

    static {
        defaultId = 0;
    }

    public DualButtonBinding(Object bindingComponent, View view, AppCompatButton positiveButton, AppCompatButton negativeButton) {
        // The 0 tells ViewDataBinding that no observable fields are tracked.
        super(bindingComponent, view, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public static DualButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Follows LayoutInflater rules: the view is added to root only when attachToRoot is true,
        // and the result is cast to this type by the generic return.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_safety_number_expiration, root, attachToRoot);
    }
}
