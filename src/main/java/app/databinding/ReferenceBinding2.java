/*
 * Writes the content of the inherited reference field into the inherited nameText view. A pass
 * applies text only when bit 1 or bit 2 is set, which invalidateAll provides by setting 2. Neither
 * onFieldChange nor setVariable here sets a flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.support2.AppUtils;
import com.rendania.partners.data.Reference;

public final class ReferenceBinding2 extends ReferenceBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(2131363595, 2);
   }

   public ReferenceBinding2(Object bindingComponent, View root, AppCompatTextView nameText) {
      super(bindingComponent, root, nameText);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Reference reference = this.reference;
      long referenceChanged = dirtyFlags & 3L;
      // A null reference yields null content, which is still passed to AppUtils.setText when the
      // check below passes.
      String content = referenceChanged != 0L && reference != null ? reference.getContent() : null;
      if(referenceChanged != 0L) {
         AppUtils.setText(this.nameText, content);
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
         // Replaces all bits with 2, which the mask 3 in executeBindings accepts.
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
