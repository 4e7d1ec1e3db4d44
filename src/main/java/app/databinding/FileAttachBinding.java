/*
 * Binds the file-attach screen, whose only bound work is forwarding to the nested titleBar
 * binding. Every pending check, invalidation and pass covers both this binding and titleBar. A
 * change reported for titleBar marks this binding dirty, so a rebind follows.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.rendania.partners.photo.FileAttachViewNew;

public final class FileAttachBinding extends FileAttachBaseBinding {
   /**
    * Sized for 11 binding slots; the static block fills only the entry for slot 1.
    */
   public static final IncludedLayouts includes = new IncludedLayouts(11);
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      // The title bar layout is included into view 1 at binding index 2
      String[] includedLayouts = {"include_common_title_03"};
      int[] includedIndexes = {2};
      int[] includedLayoutIds = {2131558700};
      ((String[][])includes.layouts)[1] = includedLayouts;
      ((int[][])includes.indexes)[1] = includedIndexes;
      ((int[][])includes.layoutIds)[1] = includedLayoutIds;
      // The remaining slots, 3 to 10, are keyed by integer in viewIdMap.
      viewIdMap.put(2131363122, 3);
      viewIdMap.put(2131362980, 4);
      viewIdMap.put(2131363392, 5);
      viewIdMap.put(2131363499, 6);
      viewIdMap.put(2131361976, 7);
      viewIdMap.put(2131362970, 8);
      viewIdMap.put(2131361909, 9);
      viewIdMap.put(2131361940, 10);
   }

   public FileAttachBinding(Object bindingComponent, View root, FileAttachViewNew attachView, Button cancelButton, AppCompatButton submitButton, ImageCardBinding titleBar, TextView countLabel, AppCompatTextView descriptionLabel) {
      super(bindingComponent, root, attachView, cancelButton, submitButton, titleBar, countLabel, descriptionLabel);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      // Runs the nested binding's pending work after this binding's flags are cleared, so titleBar
      // updates in the same pass.
      executeBindingsOn(this.titleBar);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // This binding counts as pending if titleBar is, even when its own flags are 0.
      if(this.titleBar.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      // Invalidating the nested binding as well makes the next pass redraw titleBar too.
      this.titleBar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Only local field 0, the titleBar binding, is handled; any other id returns false and
      // schedules nothing.
      if(localFieldId != 0) {
         return false;
      }

      ImageCardBinding changedBinding = (ImageCardBinding)object;
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   /** Values are set through the fields and setters; no variable is bound by id. */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      return false;
   }
}
