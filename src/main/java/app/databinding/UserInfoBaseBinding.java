/*
 * Holds the views of a user row and the userInfo value that a subclass binds into them, and
 * inflates the layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.rendania.partners.data.UserInfo;

public abstract class UserInfoBaseBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   /**
    * Read by UserInfoBinding's pass; assigning it marks nothing dirty by itself.
    */
   public UserInfo userInfo;
   public final AppCompatImageView avatarView;
   public final AppCompatImageView badgeView;
   public final AppCompatImageView callIcon;
   public final AppCompatTextView firstLabel;
   public final AppCompatTextView secondLabel;
   public final AppCompatTextView callLabel;
   public final AppCompatTextView nameLabel;

   public UserInfoBaseBinding(Object bindingComponent, View root, AppCompatImageView avatarView, AppCompatImageView badgeView, AppCompatImageView callIcon, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView callLabel, AppCompatTextView nameLabel) {
      // No observed local fields; values reach the views only through explicit passes.
      super(bindingComponent, root, 0);
      this.avatarView = avatarView;
      this.badgeView = badgeView;
      this.callIcon = callIcon;
      this.firstLabel = firstLabel;
      this.secondLabel = secondLabel;
      this.callLabel = callLabel;
      this.nameLabel = nameLabel;
   }

    /**
     * DataBindingUtil.inflate infers its return type, so the binding the layout resolves to must
     * be a UserInfoBaseBinding, or the call site throws ClassCastException.
     */
    public static UserInfoBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.rendania.partners.R.layout.item_user_info, root, attachToRoot);
    }
}
