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

   public BaseDetailBinding(Object bindingComponent, View root, AppCompatTextView interiorLabel, AppCompatTextView meetingLabel, AppCompatTextView residentLabel, AppCompatTextView residentStatusLabel, AppCompatTextView familyLabel) {
      super(bindingComponent, root, 0);
      this.interiorLabel = interiorLabel;
      this.meetingLabel = meetingLabel;
      this.residentLabel = residentLabel;
      this.residentStatusLabel = residentStatusLabel;
      this.familyLabel = familyLabel;
   }

   public static BaseDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return DataBindingUtil.inflate(inflater, R.layout.item_detail_info, root, attachToRoot);
   }
}
