package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * All view fields are final and set once.
 */
public abstract class InfoBinding extends ViewDataBinding {

    public static final int defaultId;

    public final AppCompatButton actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView statusText;

    static {
        defaultId = 0;
    }

    /**
     * Arguments are stored in parameter order; a caller passing views in another order swaps which
     * view each field names.
     */
    public InfoBinding(Object bindingComponent, View view, AppCompatButton actionButton, TextView titleText, TextView subtitleText, AppCompatTextView priceText, AppCompatTextView statusText) {
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
    }
}
