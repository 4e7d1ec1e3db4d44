/*
 * Holds a list view and an empty-state label for a layout with no observed local fields; the
 * binding logic belongs to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import common.ui.list.RecyclerViewEx;

public abstract class ListBaseBinding extends ViewDataBinding {
   public final RecyclerViewEx listView;
   public final AppCompatTextView emptyLabel;

   public ListBaseBinding(Object bindingComponent, View root, RecyclerViewEx listView, AppCompatTextView emptyLabel) {
      super(bindingComponent, root, 0);
      this.listView = listView;
      this.emptyLabel = emptyLabel;
   }
}
