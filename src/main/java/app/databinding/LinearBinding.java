package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Base holding one LinearLayout container. Passes 0 as the superclass's second argument.
 */
public abstract class LinearBinding extends androidx.databinding.e_2 {
  public final LinearLayout container ;

  public LinearBinding(final Object bindingFieldRef, final View root, final LinearLayout container) {
      super(root, 0, bindingFieldRef);
      this.container = container;
  }
}
