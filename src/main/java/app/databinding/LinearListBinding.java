/*
 * Abstract binding that keeps an included ImageCardBinding title and two linear layouts.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearListBinding extends ViewDataBinding {
  public final ImageCardBinding includedTitle;

  public final LinearLayout firstLayout ;

  public final LinearLayout secondLayout ;

  public LinearListBinding(final Object bindingFieldRef,
                              final View root, ImageCardBinding title, LinearLayout first, LinearLayout second) {
       // One observed field; the subclass handles changes from the included title in that slot,
       // local field 0.
       super(bindingFieldRef, root, 1);
      this.includedTitle=title;
      this.firstLayout = first;
      this.secondLayout = second;
  }
}
