/*
 * Binds a layout whose views receive no values here. A pass only clears the flags, and
 * invalidateAll sets bit 1 and requests a rebind. The binding stays pending until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleLayoutBinding extends SimpleBaseBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Seven keys mapped to slots 2 to 8.
      viewIdMap.put(2131362980, 2);
      viewIdMap.put(2131362757, 3);
      viewIdMap.put(2131363425, 4);
      viewIdMap.put(2131362764, 5);
      viewIdMap.put(2131362765, 6);
      viewIdMap.put(2131363426, 7);
      viewIdMap.put(2131361932, 8);
   }

   /**
    * localFieldCount goes to the base unchanged; onFieldChange returns false for every field.
    */
   public SimpleLayoutBinding(View root, int localFieldCount, Object bindingComponent) {
      super(root, localFieldCount, bindingComponent);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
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
         // Uses bit 1 where the other bindings use 2; any nonzero value makes hasPendingBindings
         // return true.
         this.dirtyFlags = 1L;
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
