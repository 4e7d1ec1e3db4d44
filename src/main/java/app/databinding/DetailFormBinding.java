/*
 * Binds a form layout whose views, all held by FormBaseBinding, receive no values from this class:
 * every binding pass only clears the dirty flags. invalidateAll marks the binding dirty and asks
 * for a rebind, and hasPendingBindings reports that mark until the next executeBindings clears it.
 * No variable or observed field is accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class DetailFormBinding extends FormBaseBinding {
   /**
    * Filled once in the static block below with 22 pairs, each an integer key mapped to a binding
    * slot index from 1 to 22.
    */
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Nonzero means a pass is pending; it starts at 0 and is read and written only inside
    * synchronized(this).
    */
   public long dirtyFlags;

   static {
      viewIdMap.put(2131363602, 1);
      viewIdMap.put(2131363623, 2);
      viewIdMap.put(2131363604, 3);
      viewIdMap.put(2131362725, 4);
      viewIdMap.put(2131363612, 5);
      viewIdMap.put(2131363551, 6);
      viewIdMap.put(2131362723, 7);
      viewIdMap.put(2131363622, 8);
      viewIdMap.put(2131363603, 9);
      viewIdMap.put(2131362724, 10);
      viewIdMap.put(2131363613, 11);
      viewIdMap.put(2131363589, 12);
      viewIdMap.put(2131363552, 13);
      viewIdMap.put(2131362716, 14);
      viewIdMap.put(2131363626, 15);
      viewIdMap.put(2131363633, 16);
      viewIdMap.put(2131362727, 17);
      viewIdMap.put(2131363627, 18);
      viewIdMap.put(2131363634, 19);
      viewIdMap.put(2131362728, 20);
      viewIdMap.put(2131363628, 21);
      viewIdMap.put(2131363637, 22);
   }

   public DetailFormBinding(Object bindingComponent, View root, View divider1, View divider2, AppCompatTextView labelAdmin1, AppCompatTextView labelAdmin2, AppCompatTextView labelCall1, AppCompatTextView labelCall2, AppCompatTextView labelMobile1, AppCompatTextView labelMobile2, AppCompatTextView labelName1, AppCompatTextView labelName2, AppCompatTextView labelSite1, AppCompatTextView labelSite2) {
      super(bindingComponent, root, divider1, divider2, labelAdmin1, labelAdmin2, labelCall1, labelCall2, labelMobile1, labelMobile2, labelName1, labelName2, labelSite1, labelSite2);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Resetting to 0 is the entire pass, so hasPendingBindings returns false afterwards.
         this.dirtyFlags = 0L;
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
         // Sets the flag under the lock; requestRebind is called after the lock is released, to
         // schedule the pass that clears it.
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
