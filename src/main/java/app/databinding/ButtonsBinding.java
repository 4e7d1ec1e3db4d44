/*
 * Abstract binding for a layout with positive and negative buttons, a container, a divider, an
 * icon and two text views. Label, position and subtitle values sit in plain public fields that the
 * getters read back. The setters are left for a subclass to implement. inflate goes through
 * DataBindingUtil, so the binding class registered for R.layout.dialog_base is the one created.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendania.partners.R;

public abstract class ButtonsBinding extends ViewDataBinding {
  public static final int noFlags = 0;

  /**
   * Plain field; writing it directly neither notifies the binding nor requests a rebind.
   */
  public String labelText;

  public int position;

  public String subText;

  public final AppCompatButton positiveButton ;

  public final AppCompatButton negativeButton ;

  public final ConstraintLayout container ;

  public final View divider;

  public final AppCompatImageView icon ;

  public final AppCompatTextView titleText ;

  public final AppCompatTextView subtitleText ;

  public ButtonsBinding(final Object bindingFieldRef ,final View root,
       final AppCompatButton positive, final AppCompatButton negative, final ConstraintLayout container,
       final View divider, final AppCompatImageView icon,
       final AppCompatTextView title, final AppCompatTextView subtitle) {
       // Zero observed fields; the seven view references below are kept exactly as passed, with no
       // null checks.
       super(bindingFieldRef, root, 0);
      this.positiveButton = positive;
      this.negativeButton = negative;
      this.container = container;
      this.divider = divider;
      this.icon = icon;
      this.titleText = title;
      this.subtitleText = subtitle;
  }

  /**
   * Inflates R.layout.dialog_base through DataBindingUtil. As with LayoutInflater.inflate,
   * attachToRoot decides whether the inflated view is added to root.
   */
  public static ButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_base, root, attachToRoot);
  }

  public String getLabel() {
    return labelText;
  }

  public String getTitle() {
    return subText;
  }

  public abstract void setTitle(String title);

  public String getSubtitle() {
    return subText;
  }

  public AppCompatTextView getTitleText() {
    return titleText;
  }

  public AppCompatTextView getSubtitleText() {
    return subtitleText;
  }

  public abstract void setPosition(int position);

  public abstract void setLabel(String label);
}
