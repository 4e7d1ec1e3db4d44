package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rendania.partners.R;
import com.rendania.partners.data.DetailInfo;

/**
 * Holds one bound DetailInfo and the five value labels of the detail section.
 */
public abstract class BaseDetailBinding extends ViewDataBinding {
   public DetailInfo detailInfo;
   public final AppCompatTextView interiorLabel;
   public final AppCompatTextView meetingLabel;
   public final AppCompatTextView residentLabel;
   public final AppCompatTextView residentStatusLabel;
   public final AppCompatTextView familyLabel;

   /** The section dividers and labels DetailInfoBinding shows and hides by section. */
   public final View rowOne;
   public final View rowTwo;
   public final View rowThree;
   public final View rowFour;
   public final AppCompatTextView rowFive;
   public final AppCompatTextView rowSix;
   public final AppCompatTextView rowSeven;
   public final AppCompatTextView rowEight;
   public final AppCompatTextView rowNine;
   public final AppCompatTextView rowTen;
   public final AppCompatTextView rowEleven;
   public final AppCompatTextView contractText;
   public final AppCompatTextView nearPartnerText;

   /**
    * Views in DetailInfoBinding's order. Its passes hide rows by section (concept: one, six, nine;
    * near partner: two, ten and the near-partner text; family: three, five, eight; resident:
    * four, seven, eleven), so the holder's value labels are taken from the matching sections;
    * the layout names none of these views, so which row of a section holds the value is assumed.
    */
   public BaseDetailBinding(Object bindingComponent, View root, View rowOne, View rowTwo, View rowThree, View rowFour,
         AppCompatTextView rowFive, AppCompatTextView rowSix, AppCompatTextView rowSeven, AppCompatTextView rowEight,
         AppCompatTextView rowNine, AppCompatTextView rowTen, AppCompatTextView rowEleven, AppCompatTextView rowTwelve,
         AppCompatTextView rowThirteen, AppCompatTextView rowFourteen, AppCompatTextView rowFifteen) {
      super(bindingComponent, root, 0);
      this.rowOne = rowOne;
      this.rowTwo = rowTwo;
      this.rowThree = rowThree;
      this.rowFour = rowFour;
      this.rowFive = rowFive;
      this.rowSix = rowSix;
      this.rowSeven = rowSeven;
      this.rowEight = rowEight;
      this.rowNine = rowNine;
      this.rowTen = rowTen;
      this.rowEleven = rowEleven;
      this.contractText = rowTwelve;
      this.nearPartnerText = rowThirteen;
      this.interiorLabel = rowNine;
      this.meetingLabel = rowFourteen;
      this.residentLabel = rowSeven;
      this.residentStatusLabel = rowEleven;
      this.familyLabel = rowEight;
   }

   public static BaseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, R.layout.item_detail_info, root, attachToRoot);
   }
}
