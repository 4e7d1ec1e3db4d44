package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendania.partners.R;

/**
 * The space section of an estimate: category, address, area, price, contract period, counsel time
 * and visit date, each with the labels that are hidden along with it.
 */
public abstract class FormBaseBinding extends ViewDataBinding {
   public final AppCompatTextView categoryText;
   public final AppCompatTextView addressText;
   public final AppCompatTextView spaceText;
   public final AppCompatTextView adjustPriceLabel;
   public final AppCompatTextView priceText;
   public final AppCompatTextView contractPeriodText;
   public final View counselTitle;
   public final AppCompatTextView counselLabel;
   public final AppCompatTextView counselTimeText;
   public final View counselBadge;
   public final AppCompatTextView visitLabel;
   public final AppCompatTextView visitDateText;

   /**
    * Views in DetailFormBinding's order: its two plain views first (the counsel title, only ever
    * shown or hidden, and the counsel badge), then the ten text views; the layout names none of
    * them, so this order is assumed.
    */
   public FormBaseBinding(Object bindingComponent, View root, View counselTitle, View counselBadge, AppCompatTextView categoryText, AppCompatTextView addressText, AppCompatTextView spaceText, AppCompatTextView adjustPriceLabel, AppCompatTextView priceText, AppCompatTextView contractPeriodText, AppCompatTextView counselLabel, AppCompatTextView counselTimeText, AppCompatTextView visitLabel, AppCompatTextView visitDateText) {
      super(bindingComponent, root, 0);
      this.categoryText = categoryText;
      this.addressText = addressText;
      this.spaceText = spaceText;
      this.adjustPriceLabel = adjustPriceLabel;
      this.priceText = priceText;
      this.contractPeriodText = contractPeriodText;
      this.counselTitle = counselTitle;
      this.counselLabel = counselLabel;
      this.counselTimeText = counselTimeText;
      this.counselBadge = counselBadge;
      this.visitLabel = visitLabel;
      this.visitDateText = visitDateText;
   }

   public static FormBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, R.layout.item_space_info, root, attachToRoot);
   }
}
