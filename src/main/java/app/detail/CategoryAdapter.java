/*
 * Binds a list of site categories into RecyclerView rows, each showing a title, an upload count
 * and an edit button, plus a linearLayout that is hidden on the last row. The caller fills the
 * public activity, categories, editable and siteFiles fields before the list is shown.
 * onCreateViewHolder builds a CategoryViewHolder per row. onBindViewHolder stores the row's
 * category on that holder and attaches two CategoryClickListener instances that read it later:
 * type 0 for the row and type 1 for the edit button.
 */
package app.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendania.partners.R;
import com.rendania.partners.http.json.JSSiteCategory;
import com.rendania.partners.http.json.JSSiteFile;

import java.util.List;

import app.databinding.ImageLabelsBinding;
import app.di.CacheConfig;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public List categories;
    public boolean editable;
    /**
     * Handed whole to the viewer on a row tap, not just the tapped category's files.
     */
    public List siteFiles;

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before the data arrives.
        List list = this.categories;
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategoryViewHolder xVar = (CategoryViewHolder) holder;
        CategoryAdapter categoryAdapter = xVar.adapter;
        // Kept on the holder because both click listeners read it when clicked, not when bound.
        xVar.category = (JSSiteCategory) categoryAdapter.categories.get(i);
        ImageLabelsBinding imageLabelsBinding = xVar.binding;
        imageLabelsBinding.getRoot().setOnClickListener(new CategoryClickListener(xVar, 0));
        String category_name = xVar.category.getCategory_name();
        // The category code must be non-null here, or equals throws during binding.
        if (xVar.category.getCategory_code().equals("19990")) {
            category_name = String.format(categoryAdapter.activity.getString(R.string.file_deleted_title), xVar.category.getCategory_name());
        }
        imageLabelsBinding.titleText.setText(category_name);
        TextView textView = imageLabelsBinding.subtitleText;
        String string = categoryAdapter.activity.getString(R.string.format_upload_info);
        Integer valueOf = Integer.valueOf(xVar.category.getFile_count());
        textView.setText(String.format(string, valueOf));
        View editButton = imageLabelsBinding.imageView;
        editButton.setOnClickListener(new CategoryClickListener(xVar, 1));
        JSSiteCategory jSSiteCategory = xVar.category;
        // The edit button is shown only within three days of the newest upload
        if (jSSiteCategory != null && jSSiteCategory.getSite_files() != null && xVar.category.getSite_files().size() > 0) {
            // j ends as the largest create_date and is compared with currentTimeMillis in the same
            // unit; 259200000 ms is 3 × 24 × 3600 × 1000. Example: a newest upload four days old
            // gives 345600000, which is above the limit, so the button is hidden.
            long j = 0;
            for (JSSiteFile jSSiteFile : xVar.category.getSite_files()) {
                if (jSSiteFile.getCreate_date() > j) {
                    j = jSSiteFile.getCreate_date();
                }
            }
            if (System.currentTimeMillis() - j > 259200000) {
                editButton.setVisibility(View.GONE);
            } else {
                editButton.setVisibility(View.VISIBLE);
            }
        } else {
            // A category with no files keeps the button visible (0 is View.VISIBLE).
            editButton.setVisibility(0);
        }
        // editable set to false overrides every branch above.
        if (!categoryAdapter.editable) {
            editButton.setVisibility(View.GONE);
        }
        if (categoryAdapter.categories.size() - 1 == i) {
            imageLabelsBinding.linearLayout.setVisibility(View.GONE);
        } else {
            imageLabelsBinding.linearLayout.setVisibility(0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = androidx.fragment.app.A0_2.k(viewGroup, R.layout.image_labels, viewGroup, false);
        com.bumptech.glide.c_2.Q(CacheConfig.typeface, view);
        this.activity.getResources().getStringArray(R.array.construct_category_code);
        return new CategoryViewHolder(this, view);
    }
}
