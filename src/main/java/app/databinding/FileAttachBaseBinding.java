/*
 * Holds the views of a file-attach screen, including titleBar, the binding of an included layout;
 * subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.rendania.partners.photo.FileAttachViewNew;

public abstract class FileAttachBaseBinding extends ViewDataBinding {
   public final FileAttachViewNew attachView;
   public final Button cancelButton;
   public final AppCompatButton submitButton;
   /**
    * Nested binding whose pending work the subclass runs and invalidates together with this one.
    */
   public final ImageCardBinding titleBar;
   public final TextView countLabel;
   public final AppCompatTextView descriptionLabel;

   public FileAttachBaseBinding(Object bindingComponent, View root, FileAttachViewNew attachView, Button cancelButton, AppCompatButton submitButton, ImageCardBinding titleBar, TextView countLabel, AppCompatTextView descriptionLabel) {
      // Reserves one observed local field; FileAttachBinding's onFieldChange treats local field 0
      // as titleBar.
      super(bindingComponent, root, 1);
      this.attachView = attachView;
      this.cancelButton = cancelButton;
      this.submitButton = submitButton;
      this.titleBar = titleBar;
      this.countLabel = countLabel;
      this.descriptionLabel = descriptionLabel;
   }
}
