/*
 * Abstract binding that holds one LinearLayout container and passes zero observed fields to the
 * base class.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearBinding extends ViewDataBinding {
  public final LinearLayout container ;

  public LinearBinding(final Object bindingFieldRef, final View root, final LinearLayout container) {
      super(bindingFieldRef, root, 0);
      this.container = container;
  }
}
