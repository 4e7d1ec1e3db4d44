/*
 * Abstract data-binding base for an interior item: a container, a thumbnail and name and address
 * text views, fixed at construction, plus a mutable JSInterior field that nothing in this class
 * reads.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.rendania.partners.http.json.JSInterior;

public abstract class InteriorBinding extends ViewDataBinding {

    public static final int defaultId;

    /**
     * Public and non-final; assigning it marks nothing dirty, so no view update follows from the
     * assignment alone.
     */
    public JSInterior interior;

    public final ConstraintLayout container;

    public final AppCompatImageView thumbnail;

    public final AppCompatTextView nameText;

    public final AppCompatTextView addressText;

    static {
        defaultId = 0;
    }

    public InteriorBinding(Object bindingComponent, View view, ConstraintLayout container, AppCompatImageView thumbnail, AppCompatTextView nameText, AppCompatTextView addressText) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.thumbnail = thumbnail;
        this.nameText = nameText;
        this.addressText = addressText;
    }
}
