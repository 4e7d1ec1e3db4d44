/*
 * Holds direct references to a confirm button, a cancel button and a text input for one layout, on
 * top of the data binding base class.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class ButtonEditBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final Button cancelButton ;

  public final EditText inputField ;

  public ButtonEditBinding(final Object bindingFieldRef ,final View root,
        final Button confirm, final Button cancel, final EditText input) {
       // The third argument, 0, tells ViewDataBinding that this layout observes no fields.
       super(bindingFieldRef, root, 0);
      this.confirmButton = confirm;
      this.cancelButton = cancel;
      this.inputField = input;
  }
}
