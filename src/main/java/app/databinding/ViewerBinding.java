/*
 * Binds the paged viewer to a ViewerViewModel. It observes the model's items and pageIndex
 * StateFlows, shows a page counter in subtitleLabel, and hides the previous button on the first
 * page and the next button on the last. Flag bits: 1 means items changed, 2 page index changed, 8
 * view model set, 16 full invalidation. Flow changes arrive through onFieldChange, which sets bit
 * 1 or bit 2 and returns true so the base schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager2.widget.ViewPager2;

import kotlinx.coroutines.flow.StateFlow;
import app.text.HashHelper;
import app.ui.support2.AppUtils;
import app.viewer2.ClickHandler;
import app.viewer2.ViewerClickListener;
import com.rendania.partners.ui.viewer.ViewerViewModel;

import java.util.List;

public final class ViewerBinding extends ViewerBaseBinding implements ClickHandler {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final ViewerClickListener firstListener;
   public final ViewerClickListener fourthListener;
   public final ViewerClickListener secondListener;
   public final ViewerClickListener thirdListener;

   static {
      // Keys for slots 6 and 7, which the constructor reads as the pager and an inner
      // ConstraintLayout.
      viewIdMap.put(2131363148, 6);
      viewIdMap.put(2131362645, 7);
   }

   public ViewerBinding(View root) {
      this(root, mapBindings(null, root, 8, null, viewIdMap));
   }

   private ViewerBinding(View root, Object[] bindings) {
      // Slot layout: 0 root, 1 prevButton, 2 nextButton, 3 subtitleLabel, 4 titleLabel, 5
      // entryLabel, 6 viewPager.
      super(null, root, (AppCompatImageView)bindings[2], (AppCompatImageView)bindings[1], (ViewPager2)bindings[6], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[5]);
      ConstraintLayout layout = (ConstraintLayout)bindings[7];
      this.nextButton.setTag(null);
      this.prevButton.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.titleLabel.setTag(null);
      this.subtitleLabel.setTag(null);
      this.entryLabel.setTag(null);
      this.setRootTag(root);
      // Each listener carries its id and this binding as handler; executeBindings attaches 1 to
      // prevButton, 2 to nextButton, 3 to titleLabel and 4 to entryLabel.
      this.fourthListener = new ViewerClickListener(4, 0, this);
      this.secondListener = new ViewerClickListener(2, 0, this);
      this.thirdListener = new ViewerClickListener(3, 0, this);
      this.firstListener = new ViewerClickListener(1, 0, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ViewerViewModel viewModel = this.viewModel;
      // 0x1b is bits 1, 2, 8 and 16: any items, page index, model or full change recomputes the
      // counter and the next-button state.
      long pageChanged = dirtyFlags & 0x1bL;
      Integer pageIndex = null;
      String pageText = null;
      int prevVisibility;
      int nextVisibility;
      if(pageChanged != 0L) {
         StateFlow itemsHolder;
         StateFlow pageIndexHolder;
         if(viewModel != null) {
            itemsHolder = viewModel.items;
            pageIndexHolder = viewModel.pageIndex;
         } else {
            pageIndexHolder = null;
            itemsHolder = null;
         }

         // Registering slot 0 with the current model's flow replaces any earlier registration; a
         // null model passes null and so stops observing.
         ViewDataBindingKtx.updateStateFlowRegistration(this, 0, itemsHolder);
         boolean firstPage = true;
         ViewDataBindingKtx.updateStateFlowRegistration(this, 1, pageIndexHolder);
         List<?> items;
         // The flow values are cast to List and Integer; a null list counts as size 0, and a null
         // index as 0.
         if(itemsHolder != null) {
            items = (List<?>)itemsHolder.getValue();
         } else {
            items = null;
         }

         if(pageIndexHolder != null) {
            pageIndex = (Integer)pageIndexHolder.getValue();
         }

         int size;
         if(items != null) {
            size = items.size();
         } else {
            size = 0;
         }

         int index;
         if(pageIndex == null) {
            index = 0;
         } else {
            index = pageIndex;
         }

         int lastIndex = size - 1;
         String sizeText = String.valueOf(size);
         int pageNumber = index + 1;
         // Example: 3 items at index 2 give lastIndex 2, so next is INVISIBLE and the counter
         // starts with "3 / ". With no items lastIndex is -1, so index 0 is not the last page.
         boolean lastPage = index == lastIndex;
         String pageNumberText = String.valueOf(pageNumber);
         if(pageChanged != 0L) {
            // Bits 32 to 256 go only into the local copy and meet none of the masks tested below.
            dirtyFlags |= lastPage ? 256L : 128L;
         }

         nextVisibility = lastPage ? View.INVISIBLE : 0;
         // Page counter text
         String numberWithSpace = pageNumberText + " ";
         String numberWithSlash = numberWithSpace + "/";
         pageText = HashHelper.concat(numberWithSlash + " ", sizeText);
         // 0x1a leaves out bit 1: the previous button depends only on the index, so an items-only
         // change skips it.
         long indexChanged = dirtyFlags & 0x1aL;
         if(indexChanged != 0L) {
            if(index != 0) {
               firstPage = false;
            }

            if(indexChanged != 0L) {
               dirtyFlags |= firstPage ? 64L : 32L;
            }

            prevVisibility = firstPage ? View.INVISIBLE : 0;
         } else {
            prevVisibility = 0;
         }
      } else {
         prevVisibility = 0;
         nextVisibility = 0;
      }

      // Bit 16 comes only from invalidateAll, which the constructor calls, so the listeners are
      // attached on the first pass and again after each invalidateAll.
      if((0x10L & dirtyFlags) != 0L) {
         this.nextButton.setOnClickListener(this.secondListener);
         this.prevButton.setOnClickListener(this.firstListener);
         this.titleLabel.setOnClickListener(this.thirdListener);
         this.entryLabel.setOnClickListener(this.fourthListener);
      }

      if((0x1bL & dirtyFlags) != 0L) {
         this.nextButton.setVisibility(nextVisibility);
         AppUtils.setText(this.subtitleLabel, pageText);
      }

      if((dirtyFlags & 0x1aL) != 0L) {
         this.prevButton.setVisibility(prevVisibility);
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
         // Replaces all bits with 16, which every mask in executeBindings includes, so the next
         // pass redoes the listeners, the counter and both buttons.
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 1 is the page index flow: fieldId 0 sets bit 2, and other field ids return
      // false.
      if(localFieldId != 0) {
         boolean changed = false;
         if(localFieldId != 1) {
            return false;
         }

         StateFlow pageIndexFlow = (StateFlow)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }

      StateFlow itemsFlow = (StateFlow)object;
      return this.onChangeViewModelItemsFlow(fieldId);
   }

   @Override
   public final void setViewModel(ViewerViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 8 is inside masks 0x1b and 0x1a, so the next pass re-registers both flows and
         // redraws the counter and both buttons.
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(15);
      this.requestRebind();
   }

   public final boolean onChangeViewModelItemsFlow(int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   /** Values are set through the fields and setters; no variable is bound by id. */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      return false;
   }
}
