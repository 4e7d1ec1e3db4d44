/*
 * Base binding that reorders its constructor arguments into the bindingComponent, root,
 * localFieldCount order that ViewDataBinding expects.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {
   public SimpleBaseBinding(View root, int localFieldCount, Object bindingComponent) {
      super(bindingComponent, root, localFieldCount);
   }
}
