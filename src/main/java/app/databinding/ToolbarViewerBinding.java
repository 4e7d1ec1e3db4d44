/*
 * Abstract binding that keeps a title text view, a Toolbar and a ViewerViewModel field that the
 * subclass reads when binding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.rendania.partners.ui.viewer.ViewerViewModel;

abstract public class ToolbarViewerBinding extends ViewDataBinding {

    public static final int noFlags = 0;

    /**
     * Plain field; assigning it does not by itself request a rebind.
     */
    public ViewerViewModel viewModel;

    public final AppCompatTextView titleText;
    public final Toolbar toolbar;

    public ToolbarViewerBinding(Object fieldBinding, View rootView,
                                   AppCompatTextView title, Toolbar toolbar) {

        // One observed field, which the subclass uses for the view model's flow in slot 0.
        super(fieldBinding, rootView, 1);
        this.titleText = title;
        this.toolbar = toolbar;
    }

    /**
     * Inflates R.layout.photo_viewer with no parent and without attaching it.
     */
    public static ToolbarViewerBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.rendania.partners.R.layout.photo_viewer, null, false);
    }
}
