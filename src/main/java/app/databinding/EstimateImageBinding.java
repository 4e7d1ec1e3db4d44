package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e_2;

import app.rendania.util.UiHelpers;
import com.rendania.partners.http.json.JSEstimateImage;

public final class EstimateImageBinding extends e_2 {
   public static final int defaultIndex = 0;
   public long dirtyFlags;
   public final AppCompatImageView imageView;
   public JSEstimateImage estimateImage;

   /**
    * The binding array has two slots: 0 is the ConstraintLayout root and 1 the image view.
    */
   public EstimateImageBinding(View root) {
      this(root, e_2.j(root, 2, null, null));
   }

   private EstimateImageBinding(View root, Object[] bindings) {
      super(root, 0, null);
      this.imageView = (AppCompatImageView)bindings[1];
      // Starts with every bit set. The h() call at the end of the constructor replaces this with
      // 2, which still passes the 3L test in c().
      this.dirtyFlags = -1L;
      this.imageView.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.o(root);
      this.h();
   }

   @Override
   public final void c() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      JSEstimateImage estimateImage = this.estimateImage;
      long imageChanged = dirtyFlags & 3L;
      // With no estimate image the URL is null. Null is still handed to UiHelpers.loadImage
      // whenever the value 1 or 2 is set.
      String imageUrl = imageChanged != 0L && estimateImage != null ? estimateImage.getImage_url() : null;
      if(imageChanged != 0L) {
         UiHelpers.loadImage(this.imageView, imageUrl);
      }
   }

   @Override
   public final boolean f() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void h() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.m();
   }

   @Override
   public final boolean k(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
