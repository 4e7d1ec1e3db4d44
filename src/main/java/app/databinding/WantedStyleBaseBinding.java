/*
 * Holds the views of a wanted-style item (three RecyclerViews, two divider views and three labels)
 * plus the wantedStyle value that a subclass binds, and inflates the item layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rendania.partners.data.WantedStyle;

public abstract class WantedStyleBaseBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   /**
    * Read by WantedStyleBinding's pass; assigning it alone sets no flag.
    */
   public WantedStyle wantedStyle;
   public final View line1;
   public final View line2;
   public final RecyclerView conceptList;
   public final RecyclerView extraList;
   public final RecyclerView styleItemList;
   public final AppCompatTextView styleTitle;
   public final AppCompatTextView wantedComment;
   public final AppCompatTextView wantedConceptLabel;

   public WantedStyleBaseBinding(Object bindingComponent, View root, View line1, View line2, RecyclerView conceptList, RecyclerView extraList, RecyclerView styleItemList, AppCompatTextView styleTitle, AppCompatTextView wantedComment, AppCompatTextView wantedConceptLabel) {
      // No observed local fields.
      super(bindingComponent, root, 0);
      this.line1 = line1;
      this.line2 = line2;
      this.conceptList = conceptList;
      this.extraList = extraList;
      this.styleItemList = styleItemList;
      this.styleTitle = styleTitle;
      this.wantedComment = wantedComment;
      this.wantedConceptLabel = wantedConceptLabel;
   }

    /**
     * The inflated binding is returned as this type by inference, so the layout's binding must be
     * one, or the call site throws ClassCastException.
     */
    public static WantedStyleBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.rendania.partners.R.layout.item_wanted_style, root, attachToRoot);
    }
}
