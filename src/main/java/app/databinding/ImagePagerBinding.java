/*
 * Abstract binding that keeps three image views, a ViewPagerEx02 pager and two text views for one
 * layout, and passes noFlags so the base class observes no fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.ui.pager.ViewPagerEx02;

public abstract class ImagePagerBinding extends ViewDataBinding {
  public final ImageView firstImage ;

  public final ImageView secondImage ;

  public final ImageView thirdImage ;

  public final ViewPagerEx02  pager;
  public final TextView firstText ;

  public final TextView secondText;

  /**
   * Zero; the constructor uses it as the observed-field count.
   */
  public static final int noFlags = 0;

  /**
   * Arguments are stored in order: the first, second and third images, then the pager, then
   * firstText and secondText.
   */
  public ImagePagerBinding(final Object bindingFieldRef, final View root, ImageView first, ImageView second, ImageView third,
                              ViewPagerEx02  pager, TextView firstText, TextView secondText) {
       super(bindingFieldRef, root, noFlags);
      this.firstImage = first;
      this.secondImage = second;
      this.thirdImage = third;
      this.pager = pager;
      this.firstText = firstText;
      this.secondText = secondText;
  }
}
