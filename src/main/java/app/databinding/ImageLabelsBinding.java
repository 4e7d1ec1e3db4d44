/*
 * Abstract binding that holds an image view, a linear layout and title and subtitle text views for
 * one layout; subclasses supply the bind cycle.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class ImageLabelsBinding extends ViewDataBinding {
  public final AppCompatImageView imageView ;

  public final LinearLayout linearLayout ;

  public final TextView titleText ;

  public final TextView subtitleText ;

  public ImageLabelsBinding(final Object bindingFieldRef, final View root,
      final AppCompatImageView image,
      final LinearLayout layout,
      final TextView title,
      final TextView subtitle) {
      // Zero observed fields; the views are stored as passed, without null checks.
      super(bindingFieldRef, root, 0);
      this.imageView = image;
      this.linearLayout = layout;
      this.titleText = title;
      this.subtitleText = subtitle;
  }
}
