/*
 * Loads the imageUrl field into a zoomable PhotoView on each pass whose flags hit bit 1 or bit 2.
 * Construction maps two slots, clears their tags and invalidates, so the first pass always loads.
 * Assigning imageUrl alone marks nothing dirty, so invalidateAll must follow it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.rendania.util.UiHelpers;
import com.github.chrisbanes.photoview.PhotoView;

public final class PhotoBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public String imageUrl;
   public final PhotoView photoView;
   public long dirtyFlags;

   public PhotoBinding(View root) {
      // Slot 0 of the two-slot array is the root ConstraintLayout; slot 1 is the PhotoView.
      this(root, mapBindings(null, root, 2, null, null));
   }

   private PhotoBinding(View root, Object[] bindings) {
      super(null, root, 0);
      this.photoView = (PhotoView)bindings[1];
      this.dirtyFlags = -1L;
      this.photoView.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Snapshot, then clear under the lock, so the load below runs outside it.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String imageUrl = this.imageUrl;
      // After invalidateAll the flags are 2, and 2 & 3 = 2 passes this test; a null imageUrl is
      // passed through as is.
      if((dirtyFlags & 3L) != 0L) {
         UiHelpers.loadImage(this.photoView, imageUrl);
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
