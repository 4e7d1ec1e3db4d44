/*
 * An abstract data binding over the dialog_notice layout that keeps eight of its views in public
 * fields for the dialog to fill. inflate goes through DataBindingUtil, which builds the generated
 * subclass for that layout, and that subclass passes the views into the constructor in its fixed
 * order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendania.partners.R;

/**
 * Binding of the service inspection notice (layout dialog_notice); ProfileInfoBinding is its
 * implementation. The ninth view is a fixed label the dialog does not touch.
 */
public abstract class BaseBinding extends ViewDataBinding {

    public final AppCompatButton closeButton;

    public final AppCompatTextView nextDayButton;

    public final AppCompatTextView contentText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView footerText;

    public final AppCompatTextView reasonText;

    public final AppCompatTextView reasonLabel;

    public final AppCompatTextView titleText;

    public BaseBinding(Object bindingComponent, View view, AppCompatButton closeButton, AppCompatTextView nextDayButton,
            AppCompatTextView contentText, AppCompatTextView dateText, AppCompatTextView footerText,
            AppCompatTextView reasonText, AppCompatTextView reasonLabel, AppCompatTextView titleText,
            AppCompatTextView dateLabel) {
        // The last argument is the count of observable fields the binding tracks, and here there
        // are none.
        super(bindingComponent, view, 0);
        this.closeButton = closeButton;
        this.nextDayButton = nextDayButton;
        this.contentText = contentText;
        this.dateText = dateText;
        this.footerText = footerText;
        this.reasonText = reasonText;
        this.reasonLabel = reasonLabel;
        this.titleText = titleText;
    }

    /**
     * The return type comes from inference, so if the layout's generated binding were not a
     * BaseBinding, the cast would fail with ClassCastException. When attachToRoot is false, root
     * only supplies layout params.
     */
    public static BaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_notice, root, attachToRoot);
    }
}
