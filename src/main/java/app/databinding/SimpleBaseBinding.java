package app.databinding;

import android.view.View;

import androidx.databinding.e_2;

/**
 * Passes its three arguments through unchanged and adds no views or state.
 */
public abstract class SimpleBaseBinding extends e_2 {
   public SimpleBaseBinding(View root, int localFieldCount, Object bindingComponent) {
      super(root, localFieldCount, bindingComponent);
   }
}
