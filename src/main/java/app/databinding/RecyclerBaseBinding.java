/*
 * Abstract binding that keeps one RecyclerView and passes noFlags, so the base class observes no
 * fields.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView ;

    /**
     * Zero; the constructor uses it as the observed-field count.
     */
    public static final int noFlags = 0;

  public RecyclerBaseBinding(final Object bindingFieldRef, final View root, final RecyclerView recyclerView) {
       super(bindingFieldRef, root, noFlags);
      this.recyclerView = recyclerView;
  }
}
