/*
 * Abstract binding that keeps an icon, three linear layouts and title and subtitle text views for
 * one layout; it observes no fields and leaves the bind cycle to subclasses.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LinearIconBinding extends ViewDataBinding {
  public final ImageView icon ;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final LinearLayout thirdLayout ;

  public final TextView titleText ;

  public final TextView subtitleText ;

  /**
   * Arguments are stored in order: the icon, then the first, second and third layouts, then the
   * title and subtitle.
   */
  public LinearIconBinding(final Object bindingFieldRef, final View root,
       final ImageView icon, final LinearLayout first, final LinearLayout second, final LinearLayout third, final TextView title, final TextView subtitle) {
      super(bindingFieldRef, root, 0);
      this.icon=icon;
      this.firstLayout = first;
      this.secondLayout=second;
      this.thirdLayout=third;
      this.titleText = title;
      this.subtitleText = subtitle;
  }
}
