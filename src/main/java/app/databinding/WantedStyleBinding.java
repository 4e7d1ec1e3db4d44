/*
 * Applies the wantedStyle field to the item's labels and dividers. A pass sets the comment text
 * and hides styleTitle when there are no style items. It hides both divider lines and
 * wantedConceptLabel when there are no concepts. The three RecyclerViews are not filled here. Work
 * runs only when bit 1 or bit 2 is set, which invalidateAll provides.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.support2.AppUtils;
import com.rendania.partners.data.StyleItem;
import com.rendania.partners.data.WantedStyle;
import com.rendania.partners.http.json.JSInterior;

import java.util.List;

public final class WantedStyleBinding extends WantedStyleBaseBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIdMap.put(2131363635, 6);
      viewIdMap.put(2131363597, 7);
      viewIdMap.put(2131363237, 8);
      viewIdMap.put(2131363233, 9);
      viewIdMap.put(2131363234, 10);
   }

   public WantedStyleBinding(Object bindingComponent, View root, View line1, View line2, RecyclerView conceptList, RecyclerView extraList, RecyclerView styleItemList, AppCompatTextView styleTitle, AppCompatTextView wantedComment, AppCompatTextView wantedConceptLabel) {
      super(bindingComponent, root, line1, line2, conceptList, extraList, styleItemList, styleTitle, wantedComment, wantedConceptLabel);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Read once, so the whole pass sees one value.
      WantedStyle wantedStyle = this.wantedStyle;
      long styleChanged = dirtyFlags & 3L;
      String commentText = null;
      boolean commentEmpty = false;
      String comment;
      int styleVisibility;
      int conceptVisibility;
      if(styleChanged != 0L) {
         List<StyleItem> styleItems;
         List<JSInterior> concepts;
         if(wantedStyle != null) {
            comment = wantedStyle.getWantedComment();
            styleItems = wantedStyle.getStyleItems();
            concepts = wantedStyle.getConcepts();
         } else {
            concepts = null;
            comment = null;
            styleItems = null;
         }

         commentEmpty = TextUtils.isEmpty(comment);
         if(styleChanged != 0L) {
            // This bit and those added below stay in the local copy, outside bits 1 and 2, so
            // bindChanged equals styleChanged.
            dirtyFlags |= commentEmpty ? 8L : 4L;
         }

         int styleCount = styleItems != null ? styleItems.size() : 0;
         int conceptCount = concepts != null ? concepts.size() : 0;
         // A null list and an empty one both give a count of 0; sizes never go below 0, so <= 0
         // means exactly empty.
         boolean noStyles = styleCount <= 0;
         boolean noConcepts = conceptCount <= 0;
         if((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= noStyles ? 128L : 64L;
         }

         if((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= noConcepts ? 32L : 16L;
         }

         styleVisibility = noStyles ? View.GONE : 0;
         // Example: 2 style items and an empty concept list give styleTitle VISIBLE (0), and the
         // two lines plus the concept label GONE.
         conceptVisibility = noConcepts ? View.GONE : 0;
      } else {
         // These values are never applied, since the apply step tests the same bits.
         comment = null;
         conceptVisibility = 0;
         styleVisibility = 0;
      }

      long bindChanged = dirtyFlags & 3L;
      if(bindChanged != 0L) {
         // An empty comment is shown as "none"
         commentText = commentEmpty ? "\uc5c6\uc74c" : comment;
      }

      if(bindChanged != 0L) {
         // The two divider lines share wantedConceptLabel's visibility, so they appear and
         // disappear with the concept section.
         this.line1.setVisibility(conceptVisibility);
         this.line2.setVisibility(conceptVisibility);
         this.styleTitle.setVisibility(styleVisibility);
         AppUtils.setText(this.wantedComment, commentText);
         this.wantedConceptLabel.setVisibility(conceptVisibility);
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
