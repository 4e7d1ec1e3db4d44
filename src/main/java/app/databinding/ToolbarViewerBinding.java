package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.rendania.partners.ui.viewer.ViewerViewModel;

abstract public class ToolbarViewerBinding extends androidx.databinding.e_2 {

    public static final int noFlags = 0;

    /**
     * Mutable and read without a lock. ViewerToolbarBinding.c() copies it once into a local per
     * pass.
     */
    public ViewerViewModel viewModel;

    public final AppCompatTextView titleText;
    public final Toolbar toolbar;

    public ToolbarViewerBinding(Object fieldBinding, View rootView,
                                   AppCompatTextView title, Toolbar toolbar) {

        // Passes 1 where most bases here pass 0. The subclass's k() handles local field 0.
        super(rootView, 1, fieldBinding);
        this.titleText = title;
        this.toolbar = toolbar;
    }
}
