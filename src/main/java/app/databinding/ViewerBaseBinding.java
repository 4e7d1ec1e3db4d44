/*
 * Holds the views and variables of a paged photo viewer: a pager, previous and next buttons and
 * three labels, plus the view model and page adapter that a subclass binds. It inflates its layout
 * through DataBindingUtil and leaves setViewModel to the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.rendania.partners.R;
import viewer.PhotoDetailHandler;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.viewer.ViewerAdapter;
import com.rendania.partners.ui.viewer.ViewerViewModel;

public abstract class ViewerBaseBinding extends ViewDataBinding {
   public static final int defaultIndex = 0;
   public ViewerViewModel viewModel;
   public ViewerAdapter pageAdapter;
   /** The layout's handler variable; the bindings read nothing from it. */
   public PhotoDetailHandler handler;
   public final AppCompatImageView nextButton;
   public final AppCompatImageView prevButton;
   public final ViewPager2 viewPager;
   public final AppCompatTextView titleLabel;
   public final AppCompatTextView subtitleLabel;
   public final AppCompatTextView entryLabel;

   public ViewerBaseBinding(Object bindingComponent, View root, AppCompatImageView nextButton, AppCompatImageView prevButton, ViewPager2 viewPager, AppCompatTextView titleLabel, AppCompatTextView subtitleLabel, AppCompatTextView entryLabel) {
      // Two observed local fields: ViewerBinding uses 0 for the view model's items flow and 1 for
      // its page index flow.
      super(bindingComponent, root, 2);
      this.nextButton = nextButton;
      this.prevButton = prevButton;
      this.viewPager = viewPager;
      this.titleLabel = titleLabel;
      this.subtitleLabel = subtitleLabel;
      this.entryLabel = entryLabel;
   }

   public static ViewerBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The return type is inferred, so the layout's binding must be a ViewerBaseBinding, or the
      // call site throws ClassCastException.
      return DataBindingUtil.inflate(inflater, R.layout.photo_detail_fragment, parent, attachToParent);
   }

   /**
    * Implementations store the model and mark the binding dirty so the page state is rebound.
    */
   public abstract void setViewModel(ViewerViewModel viewModel);
}
