/*
 * Binds one image row: the image URL of the estimateImage field is loaded into imageView through
 * UiHelpers.loadImage. The constructor maps the two layout slots, clears their tags and calls
 * invalidateAll, so the first pass always loads. Later assignments to estimateImage take effect
 * only after invalidateAll marks the binding dirty again.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.rendania.util.UiHelpers;
import com.rendania.partners.http.json.JSEstimateImage;

public final class EstimateImageBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public long dirtyFlags;
   public final AppCompatImageView imageView;
   public JSEstimateImage estimateImage;

   public EstimateImageBinding(View root) {
      // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout and slot 1 the
      // image view.
      this(root, mapBindings(null, root, 2, null, null));
   }

   private EstimateImageBinding(View root, Object[] bindings) {
      super(null, root, 0);
      this.imageView = (AppCompatImageView)bindings[1];
      // All bits set here are replaced by the value 2 in the invalidateAll call below.
      this.dirtyFlags = -1L;
      this.imageView.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copy and clear under the lock, so a flag set during the view work below starts a new
         // pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      JSEstimateImage estimateImage = this.estimateImage;
      long imageChanged = dirtyFlags & 3L;
      // A null estimateImage gives a null URL, which is still passed to loadImage; for example,
      // flags 2 give 2 & 3 = 2, so the load runs.
      String imageUrl = imageChanged != 0L && estimateImage != null ? estimateImage.getImage_url() : null;
      if(imageChanged != 0L) {
         UiHelpers.loadImage(this.imageView, imageUrl);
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

    /** estimateImage is set directly by its callers; no variable is bound by id. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
