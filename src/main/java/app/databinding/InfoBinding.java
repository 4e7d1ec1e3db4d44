/*
 * Abstract data-binding base for an info layout with an action button, title and subtitle
 * TextViews, and price and status text views, all fixed at construction. inflate builds it from
 * dialog_safety_number_guide through DataBindingUtil, attaching to root only when attachToRoot is
 * true.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendania.partners.R;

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

    public InfoBinding(Object bindingComponent, View view, AppCompatButton actionButton, TextView titleText, TextView subtitleText, AppCompatTextView priceText, AppCompatTextView statusText) {
        // The 0 means no observable fields are tracked, so nothing here triggers a rebind by
        // itself.
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
    }

    public static InfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_safety_number_guide, root, attachToRoot);
    }
}
