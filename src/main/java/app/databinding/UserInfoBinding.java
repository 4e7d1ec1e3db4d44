/*
 * Shows a user's name and call number from the userInfo field. A pass reads both values when bit 1
 * or bit 2 is set. It hides the call icon and shows a dash when the call number is empty, and
 * otherwise shows the icon and the number. The other views are not touched.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.support2.AppUtils;
import com.rendania.partners.data.UserInfo;

public final class UserInfoBinding extends UserInfoBaseBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(2131363567, 4);
      viewIdMap.put(2131363630, 5);
      viewIdMap.put(2131363625, 6);
      viewIdMap.put(2131362726, 7);
      viewIdMap.put(2131363624, 8);
      viewIdMap.put(2131363557, 9);
      viewIdMap.put(2131362902, 10);
      viewIdMap.put(2131362903, 11);
   }

   public UserInfoBinding(Object bindingComponent, View root, AppCompatImageView avatarView, AppCompatImageView badgeView, AppCompatImageView callIcon, AppCompatTextView firstLabel, AppCompatTextView secondLabel, AppCompatTextView callLabel, AppCompatTextView nameLabel) {
      super(bindingComponent, root, avatarView, badgeView, callIcon, firstLabel, secondLabel, callLabel, nameLabel);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Read once, outside the lock, so the whole pass uses one userInfo even if the field is
      // reassigned meanwhile.
      UserInfo userInfo = this.userInfo;
      long userChanged = dirtyFlags & 3L;
      String callText = null;
      boolean callEmpty = false;
      String userCall;
      String userName;
      int callIconVisibility;
      if(userChanged != 0L) {
         if(userInfo != null) {
            userCall = userInfo.getUserCall();
            userName = userInfo.getUserName();
         } else {
            userName = null;
            userCall = null;
         }

         // True for both null and the empty string.
         callEmpty = TextUtils.isEmpty(userCall);
         if(userChanged != 0L) {
            // These bits go only into the local copy and do not touch bits 1 and 2, so bindChanged
            // below equals userChanged.
            dirtyFlags |= callEmpty ? 40L : 20L;
         }

         // 0 is View.VISIBLE. For example, call "123" gives a visible icon and the label "123",
         // while call "" gives GONE and "-".
         callIconVisibility = callEmpty ? View.GONE : 0;
      } else {
         // These values are never applied, since the apply step below tests the same bits.
         userName = null;
         userCall = null;
         callIconVisibility = 0;
      }

      long bindChanged = dirtyFlags & 3L;
      if(bindChanged != 0L) {
         // An empty call number is shown as a dash
         callText = callEmpty ? "-" : userCall;
      }

      if(bindChanged != 0L) {
         this.callIcon.setVisibility(callIconVisibility);
         AppUtils.setText(this.callLabel, callText);
         AppUtils.setText(this.nameLabel, userName);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /** Values are set through the fields and setters; no variable is bound by id. */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      return false;
   }
}
