/*
 * Abstract binding that keeps a Toolbar, observes no fields and offers an inflate helper.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final Toolbar toolbar ;

    public static final int noFlags = 0;

  public ToolbarBinding(final Object bindingFieldRef, final View root, final Toolbar toolbar) {
       super(bindingFieldRef, root, noFlags);
      this.toolbar = toolbar;
  }

    /**
     * Inflates R.layout.activity_estimate with no parent and without attaching it, so the caller
     * must add the root view itself.
     */
    public static ToolbarBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.rendania.partners.R.layout.activity_estimate, null, false);
    }
}
